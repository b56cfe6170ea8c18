/*
 * Puts a byte array into the shared field map under the SetVidVerificationStatement request's vvsc
 * key, replacing any earlier value.
 */
package com.google.home.matter.standard

internal class VvscSetter(private val fields: MutableMap<Any, Any?>) : (ByteArray) -> Unit {
  override fun invoke(value: ByteArray) {
    fields[OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request.CommandFields.vvsc] = value
  }
}

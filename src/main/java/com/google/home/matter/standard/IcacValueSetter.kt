/*
 * Puts a byte array into the caller's field map under the UpdateNoc request's icacValue key,
 * overwriting any earlier entry.
 */
package com.google.home.matter.standard

internal class IcacValueSetter(
  private val fields: MutableMap<Any, Any?>,
) : (ByteArray) -> Unit {
  override fun invoke(value: ByteArray) {
    fields[OperationalCredentialsTrait.UpdateNocCommand.Request.CommandFields.icacValue] = value
  }
}

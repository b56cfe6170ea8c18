/*
 * Stores a byte array in the shared field map under the SetVidVerificationStatement request's
 * vidVerificationStatement key, overwriting any earlier entry.
 */
package com.google.home.matter.standard

internal class VidVerificationStatementSetter(
  private val fields: MutableMap<Any, Any?>,
) : (ByteArray) -> Unit {
  override fun invoke(value: ByteArray) {
    fields[OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request.CommandFields.vidVerificationStatement] =
      value
  }
}

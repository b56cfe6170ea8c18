/*
 * Puts each given key into the caller's command-field map under UnregisterClient's verificationKey
 * field. The unchecked cast allows this write to the star-typed map, and a repeated call
 * overwrites the previous key.
 */
package com.google.home.matter.standard

internal class UnregisterClientVerificationKeySetter(private val commandFields: MutableMap<*, *>) :
    (ByteArray) -> Unit {
  override fun invoke(verificationKey: ByteArray) {
    @Suppress("UNCHECKED_CAST")
    (commandFields as MutableMap<Any?, Any?>).put(
        IcdManagementTrait.UnregisterClientCommand.Request.CommandFields.verificationKey,
        verificationKey
    )
  }
}

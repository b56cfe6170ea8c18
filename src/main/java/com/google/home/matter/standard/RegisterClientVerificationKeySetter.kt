/*
 * Writes each given key into the caller's command-field map under RegisterClient's verificationKey
 * field. A later call replaces the earlier value, and the map itself stays owned by the caller.
 */
package com.google.home.matter.standard

internal class RegisterClientVerificationKeySetter(private val commandFields: MutableMap<*, *>) :
    (ByteArray) -> Unit {
  override fun invoke(verificationKey: ByteArray) {
    @Suppress("UNCHECKED_CAST")
    (commandFields as MutableMap<Any?, Any?>).put(
        IcdManagementTrait.RegisterClientCommand.Request.CommandFields.verificationKey,
        verificationKey,
    )
  }
}

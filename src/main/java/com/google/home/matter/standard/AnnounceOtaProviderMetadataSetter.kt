/*
 * Stores a byte array in a caller-owned request field map under the AnnounceOtaProvider
 * metadataForNode key, replacing any earlier value there.
 */
package com.google.home.matter.standard

internal class AnnounceOtaProviderMetadataSetter(
  private val fields: MutableMap<Any, Any?>
) : (ByteArray) -> Unit {
  override fun invoke(value: ByteArray) {
    fields[OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.Request.CommandFields.metadataForNode] = value
  }
}

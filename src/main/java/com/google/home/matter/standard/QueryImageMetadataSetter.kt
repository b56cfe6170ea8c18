/*
 * Stores a byte array in the shared field map under the QueryImage request's metadataForProvider
 * key, replacing any earlier value.
 */
package com.google.home.matter.standard

internal class QueryImageMetadataSetter(
  private val fields: MutableMap<Any, Any?>
) : (ByteArray) -> Unit {
  override fun invoke(value: ByteArray) {
    fields[OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.metadataForProvider] = value
  }

}

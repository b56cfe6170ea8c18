/*
 * Stores a location string in the shared field map under the QueryImage request's location key,
 * replacing any earlier value.
 */
package com.google.home.matter.standard

internal class QueryImageLocationSetter(
  private val fields: MutableMap<Any, Any?>
) : (String) -> Unit {
  override fun invoke(value: String) {
    fields[OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.location] = value
  }

}

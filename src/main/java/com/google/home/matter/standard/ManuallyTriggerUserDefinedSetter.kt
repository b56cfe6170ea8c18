/*
 * Writes a byte array into a command-field map shared with its creator, under the userDefined key,
 * replacing any earlier entry.
 */
package com.google.home.matter.standard

internal class ManuallyTriggerUserDefinedSetter(
  private val commandFields: MutableMap<Any?, Any?>
) : (ByteArray) -> Unit {
  override fun invoke(value: ByteArray) {
    commandFields[
      PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.Request.CommandFields.userDefined
    ] = value
  }
}

/*
 * Writes a motion trigger time control struct into a command-field map shared with its creator,
 * under the timeControl key of ManuallyTriggerTransportCommand.
 */
package com.google.home.matter.standard

internal class ManuallyTriggerTimeControlSetter(
  private val commandFields: MutableMap<Any?, Any?>
) : (PushAvStreamTransportTrait.TransportMotionTriggerTimeControlStruct) -> Unit {
  override fun invoke(value: PushAvStreamTransportTrait.TransportMotionTriggerTimeControlStruct) {
    // The map keeps one entry per key, so a second call replaces the first value.
    commandFields[
      PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.Request.CommandFields.timeControl
    ] = value
  }
}

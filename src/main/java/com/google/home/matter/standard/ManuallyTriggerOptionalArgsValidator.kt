/*
 * Accepts ManuallyTriggerTransportCommand optional arguments and returns at once, without
 * inspecting any field or throwing.
 */
package com.google.home.matter.standard

internal object ManuallyTriggerOptionalArgsValidator :
  (PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.OptionalArgs) -> Unit {
  override fun invoke(args: PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.OptionalArgs) {}
}

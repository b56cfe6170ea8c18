/*
 * Accepts ManuallyTriggerTransportCommand optional arguments and returns without reading, checking
 * or changing any of them.
 */
package com.google.home.matter.standard

internal object ManuallyTriggerOptionalArgsChecker :
  (PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.OptionalArgs) -> Unit {
  override fun invoke(args: PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.OptionalArgs) {}
}

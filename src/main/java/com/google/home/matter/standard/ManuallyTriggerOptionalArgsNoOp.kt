/*
 * Accepts ManuallyTriggerTransportCommand optional arguments and returns without reading or
 * changing any of them.
 */
package com.google.home.matter.standard

internal object ManuallyTriggerOptionalArgsNoOp :
  (PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.OptionalArgs) -> Unit {
  override fun invoke(args: PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.OptionalArgs) {}
}

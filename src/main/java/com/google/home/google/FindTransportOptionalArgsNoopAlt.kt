/*
 * Supplies another empty block for the find-transport command's optional arguments.
 */
package com.google.home.google

/** No-op block for [PushAvStreamTransportTrait.FindTransportCommand.OptionalArgs]. */
private object FindTransportOptionalArgsNoopAlt :
  (PushAvStreamTransportTrait.FindTransportCommand.OptionalArgs) -> Unit {
  /**
   * Touches nothing on op, leaving its optional arguments unchanged.
   */
  override fun invoke(op: PushAvStreamTransportTrait.FindTransportCommand.OptionalArgs) {
    // Noop
  }
}

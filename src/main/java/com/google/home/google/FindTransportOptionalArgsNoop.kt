/*
 * Provides a do-nothing block for the find-transport command's optional arguments.
 */
package com.google.home.google

/** No-op block for [PushAvStreamTransportTrait.FindTransportCommand.OptionalArgs]. */
private object FindTransportOptionalArgsNoop :
  (PushAvStreamTransportTrait.FindTransportCommand.OptionalArgs) -> Unit {
  /**
   * Ignores op, so its optional arguments keep their prior values.
   */
  override fun invoke(op: PushAvStreamTransportTrait.FindTransportCommand.OptionalArgs) {
    // Noop
  }
}

/*
 * Supplies a do-nothing block for the set-transport-status command's optional arguments.
 */
package com.google.home.google

/** No-op block for [PushAvStreamTransportTrait.SetTransportStatusCommand.OptionalArgs]. */
private object SetTransportStatusOptionalArgsNoop :
  (PushAvStreamTransportTrait.SetTransportStatusCommand.OptionalArgs) -> Unit {
  /**
   * Ignores op, so no optional argument is changed.
   */
  override fun invoke(op: PushAvStreamTransportTrait.SetTransportStatusCommand.OptionalArgs) {
    // Noop
  }
}

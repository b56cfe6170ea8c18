/*
 * Holds another empty block for the set-transport-status command's optional arguments.
 */
package com.google.home.google

/** No-op block for [PushAvStreamTransportTrait.SetTransportStatusCommand.OptionalArgs]. */
private object SetTransportStatusOptionalArgsNoopAlt :
  (PushAvStreamTransportTrait.SetTransportStatusCommand.OptionalArgs) -> Unit {
  /**
   * Does nothing with op, leaving its optional arguments as given.
   */
  override fun invoke(op: PushAvStreamTransportTrait.SetTransportStatusCommand.OptionalArgs) {
    // Noop
  }
}

/*
 * Function object over FastForwardCommand optional arguments.
 */
package com.google.home.matter.standard

/** Empty MediaPlaybackTrait.FastForwardCommand OptionalArgs block. */
internal object MediaPlaybackFastForwardArgsHandler :
  (MediaPlaybackTrait.FastForwardCommand.OptionalArgs) -> Unit {
  /**
   * Leaves args untouched and returns Unit, so no optional argument gets set.
   */
  override fun invoke(args: MediaPlaybackTrait.FastForwardCommand.OptionalArgs) {
  }
}

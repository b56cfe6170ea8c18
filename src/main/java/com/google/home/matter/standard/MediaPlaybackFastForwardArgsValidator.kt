/*
 * Function value that accepts FastForwardCommand optional arguments.
 */
package com.google.home.matter.standard

/** Empty MediaPlaybackTrait.FastForwardCommand OptionalArgs block. */
internal object MediaPlaybackFastForwardArgsValidator :
  (MediaPlaybackTrait.FastForwardCommand.OptionalArgs) -> Unit {
  /**
   * Performs no checks and never throws, so every args value is accepted.
   */
  override fun invoke(args: MediaPlaybackTrait.FastForwardCommand.OptionalArgs) {}
}

/*
 * Used as a function value over FastForwardCommand optional arguments.
 */
package com.google.home.matter.standard

/** Empty MediaPlaybackTrait.FastForwardCommand OptionalArgs block. */
internal object MediaPlaybackFastForwardArgsChecker :
  (MediaPlaybackTrait.FastForwardCommand.OptionalArgs) -> Unit {
  /**
   * Neither reads nor changes args, so every call has no effect.
   */
  override fun invoke(args: MediaPlaybackTrait.FastForwardCommand.OptionalArgs) {}
}

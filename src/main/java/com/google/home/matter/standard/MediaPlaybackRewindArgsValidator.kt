/*
 * Function value over RewindCommand optional arguments.
 */
package com.google.home.matter.standard

/** Empty MediaPlaybackTrait.RewindCommand OptionalArgs block. */
internal object MediaPlaybackRewindArgsValidator : (MediaPlaybackTrait.RewindCommand.OptionalArgs) -> Unit {
  /**
   * Rejects nothing and never throws, so every args value is accepted.
   */
  override fun invoke(args: MediaPlaybackTrait.RewindCommand.OptionalArgs) {}
}

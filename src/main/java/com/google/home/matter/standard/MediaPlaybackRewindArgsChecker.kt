/*
 * Function value that accepts RewindCommand optional arguments.
 */
package com.google.home.matter.standard

/** Empty MediaPlaybackTrait.RewindCommand OptionalArgs block. */
internal object MediaPlaybackRewindArgsChecker : (MediaPlaybackTrait.RewindCommand.OptionalArgs) -> Unit {
  /**
   * Ignores args entirely, so calling it has no effect.
   */
  override fun invoke(args: MediaPlaybackTrait.RewindCommand.OptionalArgs) {
  }
}

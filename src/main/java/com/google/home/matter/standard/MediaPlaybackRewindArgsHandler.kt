/*
 * Function object over RewindCommand optional arguments.
 */
package com.google.home.matter.standard

/** Empty MediaPlaybackTrait.RewindCommand OptionalArgs block. */
internal object MediaPlaybackRewindArgsHandler :
  (MediaPlaybackTrait.RewindCommand.OptionalArgs) -> Unit {
  /**
   * Sets nothing on args and returns Unit immediately.
   */
  override fun invoke(args: MediaPlaybackTrait.RewindCommand.OptionalArgs) {
  }
}

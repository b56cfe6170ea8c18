/*
 * Singleton function object that takes StartTalkbackCommand optional arguments and does nothing
 * with them.
 */
package com.google.home.google

/** Empty [WebRtcLiveViewTrait.StartTalkbackCommand.OptionalArgs] block. */
internal object StartTalkbackArgsVerifier :
  (WebRtcLiveViewTrait.StartTalkbackCommand.OptionalArgs) -> Unit {
  /**
   * Reads nothing from args, so calling it has no effect.
   */
  override fun invoke(args: WebRtcLiveViewTrait.StartTalkbackCommand.OptionalArgs) {}
}

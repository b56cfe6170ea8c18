/*
 * Singleton function object that takes StartTalkbackCommand optional arguments and leaves them
 * unchanged.
 */
package com.google.home.google

/** Empty [WebRtcLiveViewTrait.StartTalkbackCommand.OptionalArgs] block. */
internal object StartTalkbackArgsChecker :
  (WebRtcLiveViewTrait.StartTalkbackCommand.OptionalArgs) -> Unit {
  /**
   * The body is empty, so a call has no effect.
   */
  override fun invoke(args: WebRtcLiveViewTrait.StartTalkbackCommand.OptionalArgs) {}
}

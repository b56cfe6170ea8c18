/*
 * Singleton function object that receives StartTalkbackCommand optional arguments without
 * inspecting them.
 */
package com.google.home.google

/** Empty [WebRtcLiveViewTrait.StartTalkbackCommand.OptionalArgs] block. */
internal object StartTalkbackArgsValidator :
  (WebRtcLiveViewTrait.StartTalkbackCommand.OptionalArgs) -> Unit {
  /**
   * Nothing is rejected or changed, so any args passes.
   */
  override fun invoke(args: WebRtcLiveViewTrait.StartTalkbackCommand.OptionalArgs) {}
}

/*
 * Singleton function object that receives ExtendLiveViewCommand optional arguments without
 * inspecting them.
 */
package com.google.home.google

/** Empty [WebRtcLiveViewTrait.ExtendLiveViewCommand.OptionalArgs] block. */
internal object ExtendLiveViewArgsValidator :
  (WebRtcLiveViewTrait.ExtendLiveViewCommand.OptionalArgs) -> Unit {
  /**
   * Nothing is rejected or changed, so any args passes.
   */
  override fun invoke(args: WebRtcLiveViewTrait.ExtendLiveViewCommand.OptionalArgs) {}
}

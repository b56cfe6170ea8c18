/*
 * Singleton function object that takes StartLiveViewCommand optional arguments without inspecting
 * them.
 */
package com.google.home.google

/** Empty [WebRtcLiveViewTrait.StartLiveViewCommand.OptionalArgs] block. */
internal object StartLiveViewArgsValidator :
  (WebRtcLiveViewTrait.StartLiveViewCommand.OptionalArgs) -> Unit {
  /**
   * Nothing is rejected here, so any args passes unchanged.
   */
  override fun invoke(args: WebRtcLiveViewTrait.StartLiveViewCommand.OptionalArgs) {}
}

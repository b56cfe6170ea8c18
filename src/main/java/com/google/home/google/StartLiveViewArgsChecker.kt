/*
 * Singleton function object that takes StartLiveViewCommand optional arguments and leaves them
 * unchanged.
 */
package com.google.home.google

/** Empty [WebRtcLiveViewTrait.StartLiveViewCommand.OptionalArgs] block. */
internal object StartLiveViewArgsChecker :
  (WebRtcLiveViewTrait.StartLiveViewCommand.OptionalArgs) -> Unit {
  /**
   * The body is empty, so a call has no effect.
   */
  override fun invoke(args: WebRtcLiveViewTrait.StartLiveViewCommand.OptionalArgs) {}
}

/*
 * Singleton function object that takes ExtendLiveViewCommand optional arguments and leaves them
 * unchanged.
 */
package com.google.home.google

/** Empty [WebRtcLiveViewTrait.ExtendLiveViewCommand.OptionalArgs] block. */
internal object ExtendLiveViewArgsChecker :
  (WebRtcLiveViewTrait.ExtendLiveViewCommand.OptionalArgs) -> Unit {
  /**
   * The body is empty, so a call has no effect.
   */
  override fun invoke(args: WebRtcLiveViewTrait.ExtendLiveViewCommand.OptionalArgs) {}
}

/*
 * Singleton function object that takes ExtendLiveViewCommand optional arguments and does nothing
 * with them.
 */
package com.google.home.google

/** Empty [WebRtcLiveViewTrait.ExtendLiveViewCommand.OptionalArgs] block. */
internal object ExtendLiveViewArgsVerifier :
  (WebRtcLiveViewTrait.ExtendLiveViewCommand.OptionalArgs) -> Unit {
  /**
   * Reads nothing from args, so calling it has no effect.
   */
  override fun invoke(args: WebRtcLiveViewTrait.ExtendLiveViewCommand.OptionalArgs) {}
}

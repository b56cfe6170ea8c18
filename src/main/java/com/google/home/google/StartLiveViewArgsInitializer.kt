/*
 * Singleton function object that receives StartLiveViewCommand optional arguments without changing
 * them.
 */
package com.google.home.google

/** Empty [WebRtcLiveViewTrait.StartLiveViewCommand.OptionalArgs] block. */
internal object StartLiveViewArgsInitializer :
  (WebRtcLiveViewTrait.StartLiveViewCommand.OptionalArgs) -> Unit {
  /**
   * Sets nothing on args, so it stays as passed.
   */
  override fun invoke(args: WebRtcLiveViewTrait.StartLiveViewCommand.OptionalArgs) {}
}

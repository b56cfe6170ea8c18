/*
 * Declares the live-view command surface, where each command comes in two forms: a suspending call
 * that returns its result, and a batchable variant that returns a BatchableCommand for the same
 * result type. Start-live-view takes an offer SDP, and every other command names its session by
 * mediaSessionId. Optional arguments are set through a lambda that receives the command's
 * OptionalArgs, and that lambda defaults to one that does nothing.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.WebRtcLiveViewTrait.ChangeLiveViewQualityCommand
import com.google.home.google.WebRtcLiveViewTrait.ExtendLiveViewCommand
import com.google.home.google.WebRtcLiveViewTrait.QualityHint
import com.google.home.google.WebRtcLiveViewTrait.StartLiveViewCommand
import com.google.home.google.WebRtcLiveViewTrait.StartTalkbackCommand

public interface WebRtcLiveViewCommands {

  public suspend fun startLiveView(
    offerSdp: String,
    optionalArgs:
      (StartLiveViewCommand.OptionalArgs) -> Unit =
      {},
  ): StartLiveViewCommand.Response

  public fun startLiveViewBatchable(
    offerSdp: String,
    optionalArgs:
      (StartLiveViewCommand.OptionalArgs) -> Unit =
      {},
  ): BatchableCommand<StartLiveViewCommand.Response>

  /**
   * Talkback targets the session named by mediaSessionId, and its optional offer SDP is set inside
   * the lambda.
   */
  public suspend fun startTalkback(
    mediaSessionId: String,
    optionalArgs:
      (StartTalkbackCommand.OptionalArgs) -> Unit =
      {},
  ): Unit

  public fun startTalkbackBatchable(
    mediaSessionId: String,
    optionalArgs:
      (StartTalkbackCommand.OptionalArgs) -> Unit =
      {},
  ): BatchableCommand<Unit>

  public suspend fun stopTalkback(mediaSessionId: String): Unit

  public fun stopTalkbackBatchable(mediaSessionId: String): BatchableCommand<Unit>

  public suspend fun stopLiveView(mediaSessionId: String): Unit

  public fun stopLiveViewBatchable(mediaSessionId: String): BatchableCommand<Unit>

  /**
   * The quality hint is required here, unlike on start-live-view, where it is optional.
   */
  public suspend fun changeLiveViewQuality(
    mediaSessionId: String,
    qualityHint: QualityHint,
  ): ChangeLiveViewQualityCommand.Response

  public fun changeLiveViewQualityBatchable(
    mediaSessionId: String,
    qualityHint: QualityHint,
  ): BatchableCommand<ChangeLiveViewQualityCommand.Response>

  /**
   * The extended duration is optional and can be set only through the lambda.
   */
  public suspend fun extendLiveView(
    mediaSessionId: String,
    optionalArgs:
      (ExtendLiveViewCommand.OptionalArgs) -> Unit =
      {},
  ): ExtendLiveViewCommand.Response

  public fun extendLiveViewBatchable(
    mediaSessionId: String,
    optionalArgs:
      (ExtendLiveViewCommand.OptionalArgs) -> Unit =
      {},
  ): BatchableCommand<ExtendLiveViewCommand.Response>
}

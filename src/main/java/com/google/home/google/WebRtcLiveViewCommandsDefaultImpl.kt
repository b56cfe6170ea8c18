package com.google.home.google

import com.google.home.BatchableCommand

/** Default implementation of [WebRtcLiveViewCommands] that throws [NotImplementedError]. */
interface WebRtcLiveViewCommandsDefaultImpl : WebRtcLiveViewCommands {
  override suspend fun changeLiveViewQuality(
    mediaSessionId: String,
    qualityHint: WebRtcLiveViewTrait.QualityHint,
  ): WebRtcLiveViewTrait.ChangeLiveViewQualityCommand.Response {
    TODO("Not Implemented")
  }

  override fun changeLiveViewQualityBatchable(
    mediaSessionId: String,
    qualityHint: WebRtcLiveViewTrait.QualityHint,
  ): BatchableCommand<WebRtcLiveViewTrait.ChangeLiveViewQualityCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun extendLiveView(
    mediaSessionId: String,
    optionalArgs: (WebRtcLiveViewTrait.ExtendLiveViewCommand.OptionalArgs) -> Unit,
  ): WebRtcLiveViewTrait.ExtendLiveViewCommand.Response {
    TODO("Not Implemented")
  }

  override fun extendLiveViewBatchable(
    mediaSessionId: String,
    optionalArgs: (WebRtcLiveViewTrait.ExtendLiveViewCommand.OptionalArgs) -> Unit,
  ): BatchableCommand<WebRtcLiveViewTrait.ExtendLiveViewCommand.Response> {
    TODO("Not Implemented")
  }

  /**
   * Unlike every other command here, this one takes an offer SDP string instead of a
   * mediaSessionId.
   */
  override suspend fun startLiveView(
    offerSdp: String,
    optionalArgs: (WebRtcLiveViewTrait.StartLiveViewCommand.OptionalArgs) -> Unit,
  ): WebRtcLiveViewTrait.StartLiveViewCommand.Response {
    TODO("Not Implemented")
  }

  override fun startLiveViewBatchable(
    offerSdp: String,
    optionalArgs: (WebRtcLiveViewTrait.StartLiveViewCommand.OptionalArgs) -> Unit,
  ): BatchableCommand<WebRtcLiveViewTrait.StartLiveViewCommand.Response> {
    TODO("Not Implemented")
  }

  /**
   * Talkback and stop commands declare no response type, so their Batchable forms are typed
   * BatchableCommand<Unit>.
   */
  override suspend fun startTalkback(
    mediaSessionId: String,
    optionalArgs: (WebRtcLiveViewTrait.StartTalkbackCommand.OptionalArgs) -> Unit,
  ) {
    TODO("Not Implemented")
  }

  override fun startTalkbackBatchable(
    mediaSessionId: String,
    optionalArgs: (WebRtcLiveViewTrait.StartTalkbackCommand.OptionalArgs) -> Unit,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun stopLiveView(mediaSessionId: String) {
    TODO("Not Implemented")
  }

  override fun stopLiveViewBatchable(mediaSessionId: String): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun stopTalkback(mediaSessionId: String) {
    TODO("Not Implemented")
  }

  override fun stopTalkbackBatchable(mediaSessionId: String): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}

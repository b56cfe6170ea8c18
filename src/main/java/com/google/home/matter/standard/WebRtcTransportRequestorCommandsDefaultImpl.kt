package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** The default implementation of [WebRtcTransportRequestorCommands] dispatching NotImplemented error for commands not supported */
public interface WebRtcTransportRequestorCommandsDefaultImpl :
  WebRtcTransportRequestorCommands {
    override suspend fun offer(webRtcSessionId: UShort, sdp: String, optionalArgs: WebRtcTransportRequestorTrait.OfferCommand.OptionalArgs.() -> Unit): Unit = TODO("Not Implemented")

  /**
   * The batchable form also throws immediately, when the command is being built, not later when a
   * batch would be sent.
   */
  override fun offerBatchable(webRtcSessionId: UShort, sdp: String, optionalArgs: WebRtcTransportRequestorTrait.OfferCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> = TODO("Not Implemented")

  override suspend fun answer(webRtcSessionId: UShort, sdp: String): Unit = TODO("Not Implemented")

  override fun answerBatchable(webRtcSessionId: UShort, sdp: String): BatchableCommand<Unit> = TODO("Not Implemented")

  override suspend fun iceCandidates(webRtcSessionId: UShort, iceCandidates: List<WebRtcTransportRequestorTrait.IceCandidateStruct>): Unit = TODO("Not Implemented")

  override fun iceCandidatesBatchable(webRtcSessionId: UShort, iceCandidates: List<WebRtcTransportRequestorTrait.IceCandidateStruct>): BatchableCommand<Unit> = TODO("Not Implemented")

  override suspend fun end(webRtcSessionId: UShort, reason: WebRtcTransportRequestorTrait.WebRtcEndReasonEnum): Unit = TODO("Not Implemented")

  override fun endBatchable(webRtcSessionId: UShort, reason: WebRtcTransportRequestorTrait.WebRtcEndReasonEnum): BatchableCommand<Unit> = TODO("Not Implemented")
}

package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Operational interface for WebRtcTransportRequestor device type trait. Includes methods
 * to send commands to the device and batchable versions of methods to send commands when used
 * within batchInvoke.
 */
interface WebRtcTransportRequestorCommands {

  /**
   * optionalArgs runs with OptionalArgs as receiver. The default empty lambda assigns no optional
   * argument.
   */
  suspend fun offer(
    webRtcSessionId: UShort,
    sdp: String,
    optionalArgs: (WebRtcTransportRequestorTrait.OfferCommand.OptionalArgs.() -> Unit) = {},
  )

  /**
   * Same arguments as offer, but not suspending. It returns a BatchableCommand to be executed
   * later through batchInvoke.
   */
  fun offerBatchable(
    webRtcSessionId: UShort,
    sdp: String,
    optionalArgs: (WebRtcTransportRequestorTrait.OfferCommand.OptionalArgs.() -> Unit) = {},
  ): BatchableCommand<Unit>

  suspend fun answer(webRtcSessionId: UShort, sdp: String)

  fun answerBatchable(webRtcSessionId: UShort, sdp: String): BatchableCommand<Unit>

  suspend fun iceCandidates(
    webRtcSessionId: UShort,
    iceCandidates: List<WebRtcTransportRequestorTrait.IceCandidateStruct>,
  )

  fun iceCandidatesBatchable(
    webRtcSessionId: UShort,
    iceCandidates: List<WebRtcTransportRequestorTrait.IceCandidateStruct>,
  ): BatchableCommand<Unit>

  /**
   * reason is a typed enum, so only the WebRtcEndReasonEnum values can be passed.
   */
  suspend fun end(webRtcSessionId: UShort, reason: WebRtcTransportRequestorTrait.WebRtcEndReasonEnum)

  fun endBatchable(
    webRtcSessionId: UShort,
    reason: WebRtcTransportRequestorTrait.WebRtcEndReasonEnum,
  ): BatchableCommand<Unit>
}

package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.WebRtcTransportProviderTrait.IceCandidateStruct
import com.google.home.matter.standard.WebRtcTransportProviderTrait.ProvideOfferCommand
import com.google.home.matter.standard.WebRtcTransportProviderTrait.SolicitOfferCommand
import com.google.home.matter.standard.WebRtcTransportProviderTrait.StreamUsageEnum
import com.google.home.matter.standard.WebRtcTransportProviderTrait.WebRtcEndReasonEnum

/** Interface for invoking commands for the WebRTC Transport Provider cluster. */
interface WebRtcTransportProviderCommands {
  /** Invoke Provide Offer command. */
  suspend fun provideOffer(
    webRtcSessionId: UShort?,
    sdp: String,
    optionalArgs: ProvideOfferCommand.OptionalArgs.() -> Unit = {},
  ): ProvideOfferCommand.Response

  /** Create a batchable [BatchableCommand] instance for the `provideOffer` command. */
  fun provideOfferBatchable(
    webRtcSessionId: UShort?,
    sdp: String,
    optionalArgs: ProvideOfferCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<ProvideOfferCommand.Response>

  /** Invoke Provide Answer command. */
  suspend fun provideAnswer(webRtcSessionId: UShort, sdp: String)

  /** Create a batchable [BatchableCommand] instance for the `provideAnswer` command. */
  fun provideAnswerBatchable(webRtcSessionId: UShort, sdp: String): BatchableCommand<Unit>

  /** Invoke Provide ICE Candidates command. */
  suspend fun provideIceCandidates(
    webRtcSessionId: UShort,
    iceCandidates: List<IceCandidateStruct>,
  )

  /** Create a batchable [BatchableCommand] instance for the `provideIceCandidates` command. */
  fun provideIceCandidatesBatchable(
    webRtcSessionId: UShort,
    iceCandidates: List<IceCandidateStruct>,
  ): BatchableCommand<Unit>

  /** Invoke End Session command. */
  suspend fun endSession(webRtcSessionId: UShort, reason: WebRtcEndReasonEnum)

  /** Create a batchable [BatchableCommand] instance for the `endSession` command. */
  fun endSessionBatchable(webRtcSessionId: UShort, reason: WebRtcEndReasonEnum): BatchableCommand<Unit>

  /** Invoke Solicit Offer command. */
  suspend fun solicitOffer(
    streamUsage: StreamUsageEnum,
    originatingEndpointId: UShort,
    optionalArgs: SolicitOfferCommand.OptionalArgs.() -> Unit = {},
  ): SolicitOfferCommand.Response

  /** Create a batchable [BatchableCommand] instance for the `solicitOffer` command. */
  fun solicitOfferBatchable(
    streamUsage: StreamUsageEnum,
    originatingEndpointId: UShort,
    optionalArgs: SolicitOfferCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<SolicitOfferCommand.Response>
}

/*
 * Gives every WebRtcTransportProviderCommands method a fallback body, so an implementing class
 * overrides only the commands it supports. Each command comes as a pair: a suspend call that
 * returns the response directly, and a non-suspending variant that returns a BatchableCommand
 * carrying the same response type. A method left un-overridden fails only when it is called, not
 * at compile time.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.WebRtcTransportProviderTrait.IceCandidateStruct
import com.google.home.matter.standard.WebRtcTransportProviderTrait.ProvideOfferCommand
import com.google.home.matter.standard.WebRtcTransportProviderTrait.SolicitOfferCommand
import com.google.home.matter.standard.WebRtcTransportProviderTrait.StreamUsageEnum
import com.google.home.matter.standard.WebRtcTransportProviderTrait.WebRtcEndReasonEnum

/**
 * Default implementation for interface WebRtcTransportProviderCommands
 *
 * All commands throw NotImplementedError by default.
 */
internal interface WebRtcTransportProviderCommandsDefaultImpl: WebRtcTransportProviderCommands {
  /**
   * Kotlin forbids an override from redeclaring a default value, so optionalArgs has no `= {}`
   * here. Callers still get the empty-block default declared on WebRtcTransportProviderCommands.
   */
  override suspend fun provideOffer(
    webRtcSessionId: UShort?,
    sdp: String,
    optionalArgs: ProvideOfferCommand.OptionalArgs.() -> Unit,
  ): ProvideOfferCommand.Response {
    TODO("Not Implemented")
  }

  /**
   * This variant is not suspend, so the failure surfaces as soon as the command object is built,
   * before it can be added to any batch.
   */
  override fun provideOfferBatchable(
    webRtcSessionId: UShort?,
    sdp: String,
    optionalArgs: ProvideOfferCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<ProvideOfferCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun provideAnswer(webRtcSessionId: UShort, sdp: String) {
    TODO("Not Implemented")
  }

  override fun provideAnswerBatchable(webRtcSessionId: UShort, sdp: String): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun provideIceCandidates(
    webRtcSessionId: UShort,
    iceCandidates: List<IceCandidateStruct>,
  ) {
    TODO("Not Implemented")
  }

  override fun provideIceCandidatesBatchable(
    webRtcSessionId: UShort,
    iceCandidates: List<IceCandidateStruct>,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun endSession(webRtcSessionId: UShort, reason: WebRtcEndReasonEnum) {
    TODO("Not Implemented")
  }

  override fun endSessionBatchable(
    webRtcSessionId: UShort,
    reason: WebRtcEndReasonEnum,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Unlike the session commands above, this one takes no webRtcSessionId. It passes only the
   * stream usage and the originating endpoint.
   */
  override suspend fun solicitOffer(
    streamUsage: StreamUsageEnum,
    originatingEndpointId: UShort,
    optionalArgs: SolicitOfferCommand.OptionalArgs.() -> Unit,
  ): SolicitOfferCommand.Response {
    TODO("Not Implemented")
  }

  override fun solicitOfferBatchable(
    streamUsage: StreamUsageEnum,
    originatingEndpointId: UShort,
    optionalArgs: SolicitOfferCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<SolicitOfferCommand.Response> {
    TODO("Not Implemented")
  }
}

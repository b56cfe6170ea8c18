/*
 * Client-side implementation of the requestor trait. Each command method builds the typed request,
 * then either sends it at once through sendCommand, suspending until that returns, or wraps it
 * through createObjectCommand in a BatchableCommand for later use. Attribute reads are delegated
 * to the attributes object, which also answers both supports checks. Offer is the only command
 * with optional arguments: a builder block fills a flag-tracking holder, and its values become
 * OptionalValue fields of the request.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.WebRtcTransportRequestorTrait.AnswerCommand
import com.google.home.matter.standard.WebRtcTransportRequestorTrait.EndCommand
import com.google.home.matter.standard.WebRtcTransportRequestorTrait.IceCandidatesCommand
import com.google.home.matter.standard.WebRtcTransportRequestorTrait.OfferCommand

public class WebRtcTransportRequestorImpl(
    override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: WebRtcTransportRequestorTrait.Attributes
) : MatterTraitImpl(metadata, client), WebRtcTransportRequestor, WebRtcTransportRequestorTrait.Attributes by attributes {
  /**
   * An attribute counts as supported only if its tag appears in attributeList. Commands are
   * checked the same way against acceptedCommandList below.
   */
  override fun supports(attribute: WebRtcTransportRequestor.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun supports(command: WebRtcTransportRequestor.Command): Boolean =
    attributes.acceptedCommandList.contains(command.tag)

  override suspend fun offer(webRtcSessionId: UShort, sdp: String, optionalArgs: OfferCommand.OptionalArgs.() -> Unit) {
      // The block runs against a fresh holder, so only the properties it assigns are marked
      // present. For example, setting only iceTransportPolicy sends iceServers as absent, not as
      // an empty list.
      val optionsapplied = OfferOptionalValues()
      optionalArgs.invoke(optionsapplied)
      // timedRequest is false for every command in this class: none of them is a timed
      // command.
      sendCommand(
          requestId = OfferCommand.requestId,
          request = OfferCommand.Request(webRtcSessionId, sdp, optionsapplied.iceServersAsOptional(), optionsapplied.iceTransportPolicyAsOptional()),
          requestAdapter = OfferCommand.Request.Adapter,
          timedRequest = false,
      )
  }

    override fun offerBatchable(webRtcSessionId: UShort, sdp: String, optionalArgs: OfferCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> {
    // The options are read here, when the batchable command is built, not when it is later used.
    val optionsapplied = OfferBatchableOptionalValues()
    optionalArgs.invoke(optionsapplied)
    return BatchableCommand(
        objectCommand = createObjectCommand(
            requestId = OfferCommand.requestId,
            request = OfferCommand.Request(webRtcSessionId, sdp, optionsapplied.iceServersAsOptional(), optionsapplied.iceTransportPolicyAsOptional()),
            requestAdapter = OfferCommand.Request.Adapter,
            timedRequest = false
        )
    )
  }

  /**
   * Answer has no optional arguments, so its request is built directly from the two parameters
   * with no holder.
   */
  override suspend fun answer(webRtcSessionId: UShort, sdp: String) {
      sendCommand(
          requestId = AnswerCommand.requestId,
          request = AnswerCommand.Request(webRtcSessionId, sdp),
          requestAdapter = AnswerCommand.Request.Adapter,
          timedRequest = false,
      )
  }

    override fun answerBatchable(webRtcSessionId: UShort, sdp: String): BatchableCommand<Unit> {

    return BatchableCommand(
        objectCommand = createObjectCommand(
            requestId = AnswerCommand.requestId,
            request = AnswerCommand.Request(webRtcSessionId, sdp),
            requestAdapter = AnswerCommand.Request.Adapter,
            timedRequest = false
        )
    )
  }

  /**
   * The candidate list is passed on as given. An empty list still produces a request.
   */
  override suspend fun iceCandidates(webRtcSessionId: UShort, iceCandidates: List<WebRtcTransportRequestorTrait.IceCandidateStruct>) {
      sendCommand(
          requestId = IceCandidatesCommand.requestId,
          request = IceCandidatesCommand.Request(webRtcSessionId, iceCandidates),
          requestAdapter = IceCandidatesCommand.Request.Adapter,
          timedRequest = false,
      )
  }

    override fun iceCandidatesBatchable(webRtcSessionId: UShort, iceCandidates: List<WebRtcTransportRequestorTrait.IceCandidateStruct>): BatchableCommand<Unit> {

    return BatchableCommand(
        objectCommand = createObjectCommand(
            requestId = IceCandidatesCommand.requestId,
            request = IceCandidatesCommand.Request(webRtcSessionId, iceCandidates),
            requestAdapter = IceCandidatesCommand.Request.Adapter,
            timedRequest = false
        )
    )
  }

  override suspend fun end(webRtcSessionId: UShort, reason: WebRtcTransportRequestorTrait.WebRtcEndReasonEnum) {
      sendCommand(
          requestId = EndCommand.requestId,
          request = EndCommand.Request(webRtcSessionId, reason),
          requestAdapter = EndCommand.Request.Adapter,
          timedRequest = false,
      )
  }

    /**
     * Like the other batchable methods, this only builds the command; nothing is sent here.
     */
    override fun endBatchable(webRtcSessionId: UShort, reason: WebRtcTransportRequestorTrait.WebRtcEndReasonEnum): BatchableCommand<Unit> {

    return BatchableCommand(
        objectCommand = createObjectCommand(
            requestId = EndCommand.requestId,
            request = EndCommand.Request(webRtcSessionId, reason),
            requestAdapter = EndCommand.Request.Adapter,
            timedRequest = false
        )
    )
  }

  /**
   * Equality uses only metadata and attributes. The client is ignored, so two instances over
   * different clients but with the same data compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebRtcTransportRequestorImpl){
      return false
    }
    if (this.metadata != other.metadata) return false
    if (this.attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    // Combines the same two fields that equals compares, using the usual multiplier of 31.
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Prints only the attribute values, leaving out the metadata.
   */
  override fun toString(): String {
    return attributes.toString()
  }
}

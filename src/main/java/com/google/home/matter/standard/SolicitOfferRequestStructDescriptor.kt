/*
 * Describes the SolicitOffer request's fields and rebuilds a typed request from a generic map
 * keyed by those Field objects. The structure matches the ProvideOffer request descriptor, but the
 * required and optional arguments differ.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

class SolicitOfferRequestStructDescriptor : StructDescriptor {

  private val descriptorMap: Map<UInt, Field> =
    WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // streamUsage and originatingEndpointId are required plain values here, so a missing or null
    // entry throws, and no session id is passed. The remaining entries must be non-null
    // OptionalValue instances. Only the outer OptionalValue type is checked at runtime, because
    // generic arguments are erased, so mistyped contents surface only when they are read.
    return WebRtcTransportProviderTrait.SolicitOfferCommand.Request(
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields
            .streamUsage]
        as
        WebRtcTransportProviderTrait.StreamUsageEnum,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields
            .originatingEndpointId]
        as UShort,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields
            .videoStreamId]
        as OptionalValue<UShort?>,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields
            .audioStreamId]
        as OptionalValue<UShort?>,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields
            .iceServers]
        as
        OptionalValue<List<WebRtcTransportProviderTrait.IceServerStruct>>,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields
            .iceTransportPolicy]
        as OptionalValue<String>,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields
            .metadataEnabled]
        as OptionalValue<Boolean>,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields
            .sFrameConfig]
        as OptionalValue<WebRtcTransportProviderTrait.SFrameStruct>,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields
            .videoStreams]
        as OptionalValue<List<UShort>>,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields
            .audioStreams]
        as OptionalValue<List<UShort>>,
    )
  }
}

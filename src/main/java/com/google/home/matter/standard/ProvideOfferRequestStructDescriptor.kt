/*
 * Exposes the ProvideOffer request's field descriptors and converts a generic field map back into
 * a typed request. Callers read fields to find the Field objects, fill a map keyed by them, and
 * then call toStruct. Each value must already have the runtime type its cast expects, and optional
 * fields must be wrapped as OptionalValue.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

class ProvideOfferRequestStructDescriptor : StructDescriptor {

  private val descriptorMap: Map<UInt, Field> =
    WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields.entries
      .toDescriptorMap()

  /**
   * Returns the same map on every call, computed once at construction.
   */
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Arguments are passed by position, so their order must match the Request constructor. Only
    // webRtcSessionId may be missing or null and then becomes null; sdp must be present, and every
    // other entry must be a non-null OptionalValue. The generic parts of these casts are not
    // checked at runtime, so a wrongly typed value inside an OptionalValue only fails later when
    // it is read. OptionalValue of a nullable type, as for videoStreamId, lets a field be present
    // yet null.
    return WebRtcTransportProviderTrait.ProvideOfferCommand.Request(
      fields[WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields.webRtcSessionId]
        as UShort?,
      fields[WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields.sdp]
        as String,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields
            .streamUsage]
        as
        OptionalValue<WebRtcTransportProviderTrait.StreamUsageEnum>,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields
            .originatingEndpointId]
        as OptionalValue<UShort>,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields
            .videoStreamId]
        as OptionalValue<UShort?>,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields
            .audioStreamId]
        as OptionalValue<UShort?>,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields
            .iceServers]
        as
        OptionalValue<List<WebRtcTransportProviderTrait.IceServerStruct>>,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields
            .iceTransportPolicy]
        as OptionalValue<String>,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields
            .metadataEnabled]
        as OptionalValue<Boolean>,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields
            .sFrameConfig]
        as OptionalValue<WebRtcTransportProviderTrait.SFrameStruct>,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields
            .videoStreams]
        as OptionalValue<List<UShort>>,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields
            .audioStreams]
        as OptionalValue<List<UShort>>,
    )
  }
}

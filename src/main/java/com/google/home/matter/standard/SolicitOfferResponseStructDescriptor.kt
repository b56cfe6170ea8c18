/*
 * Describes the SolicitOffer response's fields and converts a field map into a typed response.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class SolicitOfferResponseStructDescriptor : StructDescriptor {

  private val descriptorMap: Map<UInt, Field> =
    WebRtcTransportProviderTrait.SolicitOfferCommand.Response.CommandFields.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // webRtcSessionId and deferredOffer are cast to non-null types, so both must be supplied or
    // the call throws. The two stream ids accept null, and a missing key also reads as null. The
    // argument order must match the Response constructor.
    return WebRtcTransportProviderTrait.SolicitOfferCommand.Response(
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Response.CommandFields
            .webRtcSessionId]
        as
        UShort,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Response.CommandFields
            .deferredOffer]
        as
        Boolean,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Response.CommandFields
            .videoStreamId]
        as
        UShort?,
      fields[
          WebRtcTransportProviderTrait.SolicitOfferCommand.Response.CommandFields
            .audioStreamId]
        as
        UShort?,
    )
  }
}

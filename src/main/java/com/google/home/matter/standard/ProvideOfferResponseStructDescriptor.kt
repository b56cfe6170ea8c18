/*
 * Describes the ProvideOffer response's fields and converts a field map into a typed response.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class ProvideOfferResponseStructDescriptor : StructDescriptor {

  private val descriptorMap: Map<UInt, Field> =
    WebRtcTransportProviderTrait.ProvideOfferCommand.Response.CommandFields.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // webRtcSessionId must be present and non-null, or the cast throws. A missing or null
    // videoStreamId or audioStreamId becomes null. Unlike the request, none of these fields is
    // wrapped in OptionalValue, so absent and null look the same here.
    return WebRtcTransportProviderTrait.ProvideOfferCommand.Response(
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Response.CommandFields
            .webRtcSessionId]
        as UShort,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Response.CommandFields
            .videoStreamId]
        as UShort?,
      fields[
          WebRtcTransportProviderTrait.ProvideOfferCommand.Response.CommandFields
            .audioStreamId]
        as UShort?,
    )
  }
}

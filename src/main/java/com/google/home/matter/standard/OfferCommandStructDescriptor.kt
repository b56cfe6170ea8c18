/*
 * Rebuilds an offer command request from a generic field map keyed by Field. The descriptor lists
 * the command's fields by numeric ID, and toStruct casts each value back to its type before
 * building the typed request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/** Generic Structure descriptor for WebRtcTransportRequestorTrait.OfferCommand.Request */
public class OfferCommandStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    WebRtcTransportRequestorTrait.OfferCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // If a required entry is missing, the non-null cast throws.
    val webRtcSessionId = fields[WebRtcTransportRequestorTrait.OfferCommand.Request.CommandFields.webRtcSessionId] as UShort
    val sdp = fields[WebRtcTransportRequestorTrait.OfferCommand.Request.CommandFields.sdp] as String
    // The two optional fields must already be wrapped in OptionalValue, not given as bare values.
    // Generics are erased, so the element types are not checked here.
    @Suppress("UNCHECKED_CAST")
    val iceServers = fields[WebRtcTransportRequestorTrait.OfferCommand.Request.CommandFields.iceServers] as OptionalValue<List<WebRtcTransportRequestorTrait.IceServerStruct>>
    @Suppress("UNCHECKED_CAST")
    val iceTransportPolicy = fields[WebRtcTransportRequestorTrait.OfferCommand.Request.CommandFields.iceTransportPolicy] as OptionalValue<String>

    return WebRtcTransportRequestorTrait.OfferCommand.Request(
        webRtcSessionId = webRtcSessionId,
        sdp = sdp,
        iceServers = iceServers,
        iceTransportPolicy = iceTransportPolicy
    )
  }
}

/*
 * Rebuilds an answer command request from a generic field map. The descriptor exposes the
 * command's fields keyed by numeric ID, and toStruct reads both values back to build the typed
 * request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** Generic Structure descriptor for WebRtcTransportRequestorTrait.AnswerCommand.Request */
public class AnswerCommandStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    WebRtcTransportRequestorTrait.AnswerCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing entry yields null, and the cast to a non-null type then throws. A value of another
    // type throws the same way.
    val webRtcSessionId = fields[WebRtcTransportRequestorTrait.AnswerCommand.Request.CommandFields.webRtcSessionId] as UShort
    val sdp = fields[WebRtcTransportRequestorTrait.AnswerCommand.Request.CommandFields.sdp] as String

    return WebRtcTransportRequestorTrait.AnswerCommand.Request(
        webRtcSessionId = webRtcSessionId,
        sdp = sdp
    )
  }
}

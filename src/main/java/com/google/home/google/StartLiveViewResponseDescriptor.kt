/*
 * Turns the StartLiveViewCommand response's fields into a tag-keyed descriptor map and rebuilds
 * the response struct from decoded field values. The fields property returns the map computed once
 * when the descriptor is created.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UShort

/** Descriptor for managing the fields needed to build an StartLiveViewResponse struct. */
internal class StartLiveViewResponseDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    WebRtcLiveViewTrait.StartLiveViewCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each cast is to a non-null type, so a field map lacking the session id, the answer SDP or
    // the session duration throws here rather than yielding a partial struct.
    return WebRtcLiveViewTrait.StartLiveViewCommand.Response(
      mediaSessionId = fields[WebRtcLiveViewTrait.StartLiveViewCommand.Response.CommandFields.mediaSessionId] as String,
      answerSdp = fields[WebRtcLiveViewTrait.StartLiveViewCommand.Response.CommandFields.answerSdp] as String,
      liveSessionDurationSeconds = fields[WebRtcLiveViewTrait.StartLiveViewCommand.Response.CommandFields.liveSessionDurationSeconds] as UShort,
    )
  }
}

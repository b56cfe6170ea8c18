/*
 * Describes the StartTalkbackCommand request fields by tag and reassembles the request from a
 * field-value map; the tag map is built once per instance.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/** Descriptor for managing the fields needed to build an StartTalkbackRequest struct. */
internal class StartTalkbackRequestDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    WebRtcLiveViewTrait.StartTalkbackCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The session id must be present as a String and offerSdp must arrive wrapped in an
    // OptionalValue; a null or missing entry for either makes its cast throw.
    return WebRtcLiveViewTrait.StartTalkbackCommand.Request(
      mediaSessionId = fields[WebRtcLiveViewTrait.StartTalkbackCommand.Request.CommandFields.mediaSessionId] as String,
      offerSdp = fields[WebRtcLiveViewTrait.StartTalkbackCommand.Request.CommandFields.offerSdp] as OptionalValue<String>,
    )
  }
}

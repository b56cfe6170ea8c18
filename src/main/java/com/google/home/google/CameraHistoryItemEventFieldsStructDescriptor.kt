/*
 * Builds a camera history item struct from the decoded fields of a history item event. A
 * descriptor map built from the event's field entries supplies the tag-to-Field lookup, and
 * toStruct reads the values back by those same Field keys.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.ULong

internal class CameraHistoryItemEventFieldsStructDescriptor : StructDescriptor {
  /**
   * Keyed by numeric field tag, and built once per descriptor instance.
   */
  private val descriptorMap =
    CameraHistory.HistoryItemEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Every field uses a nullable cast, so a missing key becomes null instead of throwing, but a
   * present value of the wrong type still throws. The list casts are unchecked, so the element
   * types of eventTracks and captions are not verified here.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    CameraHistoryTrait.HistoryItemImpl(
      sessionId = fields[CameraHistory.HistoryItemEvent.EventFields.sessionId] as String?,
      startTimestampMillis =
        fields[CameraHistory.HistoryItemEvent.EventFields.startTimestampMillis] as ULong?,
      endTimestampMillis =
        fields[CameraHistory.HistoryItemEvent.EventFields.endTimestampMillis] as ULong?,
      eventTracks = fields[CameraHistory.HistoryItemEvent.EventFields.eventTracks] as List<CameraHistoryTrait.EventTrack>?,
      mediaUrl =
        fields[CameraHistory.HistoryItemEvent.EventFields.mediaUrl] as CameraHistoryTrait.MediaUrl?,
      captions = fields[CameraHistory.HistoryItemEvent.EventFields.captions] as List<CameraHistoryTrait.Caption>?,
      sessionState =
        fields[CameraHistory.HistoryItemEvent.EventFields.sessionState] as
          CameraHistoryTrait.SessionState?,
    )
}

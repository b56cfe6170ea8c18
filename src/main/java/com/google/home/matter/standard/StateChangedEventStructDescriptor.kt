/*
 * Turns a field map for the media playback state-changed event into a
 * MediaPlaybackTrait.StateChangedImpl. The fields property exposes one descriptor per event field
 * entry. toStruct looks up each field by its key and passes the values by name, so argument order
 * does not matter.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.ULong

internal class StateChangedEventStructDescriptor : StructDescriptor {
  override val fields = MediaPlayback.StateChangedEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every field is cast to a nullable type, so absent keys become null. A value of the wrong
    // type still throws ClassCastException, and data stays a raw ByteArray.
    return MediaPlaybackTrait.StateChangedImpl(
      currentState =
        fields[MediaPlayback.StateChangedEvent.EventFields.currentState]
          as MediaPlaybackTrait.PlaybackStateEnum?,
      startTime = fields[MediaPlayback.StateChangedEvent.EventFields.startTime] as ULong?,
      duration = fields[MediaPlayback.StateChangedEvent.EventFields.duration] as ULong?,
      sampledPosition =
        fields[MediaPlayback.StateChangedEvent.EventFields.sampledPosition]
          as MediaPlaybackTrait.PlaybackPositionStruct?,
      playbackSpeed = fields[MediaPlayback.StateChangedEvent.EventFields.playbackSpeed] as Float?,
      seekRangeEnd = fields[MediaPlayback.StateChangedEvent.EventFields.seekRangeEnd] as ULong?,
      seekRangeStart = fields[MediaPlayback.StateChangedEvent.EventFields.seekRangeStart] as ULong?,
      data = fields[MediaPlayback.StateChangedEvent.EventFields.data] as ByteArray?,
      audioAdvanceUnmuted =
        fields[MediaPlayback.StateChangedEvent.EventFields.audioAdvanceUnmuted] as Boolean?,
    )
  }
}

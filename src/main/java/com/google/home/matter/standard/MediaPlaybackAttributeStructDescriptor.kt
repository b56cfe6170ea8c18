/*
 * Rebuilds a media playback attribute set from a map keyed by attribute fields. The fields
 * property publishes one descriptor per MediaPlayback.Attribute entry. toStruct reads each entry
 * back with a cast and passes all sixteen values to MediaPlaybackTrait.AttributesImpl in
 * constructor order.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.ULong
import kotlin.UShort

internal class MediaPlaybackAttributeStructDescriptor : StructDescriptor {
  override val fields = MediaPlayback.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The playback attributes are cast to nullable types, so a missing key or a null value yields
    // null instead of failing.
    val currentState =
      fields[MediaPlayback.Attribute.currentState] as MediaPlaybackTrait.PlaybackStateEnum?
    val startTime = fields[MediaPlayback.Attribute.startTime] as ULong?
    val duration = fields[MediaPlayback.Attribute.duration] as ULong?
    val sampledPosition =
      fields[MediaPlayback.Attribute.sampledPosition] as MediaPlaybackTrait.PlaybackPositionStruct?
    val playbackSpeed = fields[MediaPlayback.Attribute.playbackSpeed] as Float?
    val seekRangeEnd = fields[MediaPlayback.Attribute.seekRangeEnd] as ULong?
    val seekRangeStart = fields[MediaPlayback.Attribute.seekRangeStart] as ULong?
    val activeAudioTrack =
      fields[MediaPlayback.Attribute.activeAudioTrack] as MediaPlaybackTrait.TrackStruct?
    val availableAudioTracks =
      fields[MediaPlayback.Attribute.availableAudioTracks]
        as List<MediaPlaybackTrait.TrackStruct>?

    val activeTextTrack =
      fields[MediaPlayback.Attribute.activeTextTrack] as MediaPlaybackTrait.TrackStruct?
    val availableTextTracks =
      fields[MediaPlayback.Attribute.availableTextTracks]
        as List<MediaPlaybackTrait.TrackStruct>?

    val generatedCommandList =
      fields[MediaPlayback.Attribute.generatedCommandList] as List<UInt>
    // These global attributes, like generatedCommandList above, use non-null casts, so a map
    // lacking any of them throws here. The list casts check only that the value is a List, because
    // element types are erased and not checked.
    val acceptedCommandList = fields[MediaPlayback.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[MediaPlayback.Attribute.attributeList] as List<UInt>
    val featureMap = fields[MediaPlayback.Attribute.featureMap] as MediaPlaybackTrait.Feature
    val clusterRevision = fields[MediaPlayback.Attribute.clusterRevision] as UShort
    // Arguments are positional, so their order must match the AttributesImpl constructor's
    // parameter order.
    return MediaPlaybackTrait.AttributesImpl(
      currentState,
      startTime,
      duration,
      sampledPosition,
      playbackSpeed,
      seekRangeEnd,
      seekRangeStart,
      activeAudioTrack,
      availableAudioTracks,
      activeTextTrack,
      availableTextTracks,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}

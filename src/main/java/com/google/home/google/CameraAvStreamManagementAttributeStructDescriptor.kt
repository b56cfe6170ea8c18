/*
 * Turns a generic map of Camera AV Stream Management attribute values into the trait's
 * AttributesImpl, using a fields table built from the Attribute entries and keyed by unsigned ID.
 * toStruct looks up each attribute by its Attribute key, casts it to the declared type and passes
 * all nineteen values to the constructor by name. Fourteen attributes may be missing and then
 * become null, while the five global ones must be present.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class CameraAvStreamManagementAttributeStructDescriptor : StructDescriptor {
  /**
   * Every Attribute entry becomes one descriptor, so adding an attribute to that enum also adds it
   * here. toStruct still has to read it explicitly, though.
   */
  private val descriptorMap: kotlin.collections.Map<kotlin.UInt, Field> =
    CameraAvStreamManagement.Attribute.entries.toDescriptorMap()

  override val fields: kotlin.collections.Map<kotlin.UInt, Field> =
    descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: kotlin.collections.Map<Field, kotlin.Any?>): ClusterStruct {
    // Optional attributes use nullable casts, so a missing key becomes null. The list casts
    // do not check the element type.
    val videoSensorParams =
      fields[CameraAvStreamManagement.Attribute.videoSensorParams]
        as CameraAvStreamManagementTrait.VideoSensorParamsStruct?
    val minViewportResolution =
      fields[CameraAvStreamManagement.Attribute.minViewportResolution]
        as CameraAvStreamManagementTrait.VideoResolutionStruct?
    val supportedStreamUsages =
      fields[CameraAvStreamManagement.Attribute.supportedStreamUsages] as List<CameraAvStreamManagementTrait.StreamUsageEnum>?
    val allocatedVideoStreams =
      fields[CameraAvStreamManagement.Attribute.allocatedVideoStreams] as List<CameraAvStreamManagementTrait.VideoStreamStruct>?
    val allocatedAudioStreams =
      fields[CameraAvStreamManagement.Attribute.allocatedAudioStreams] as List<CameraAvStreamManagementTrait.AudioStreamStruct>?
    val nightVision =
      fields[CameraAvStreamManagement.Attribute.nightVision]
        as CameraAvStreamManagementTrait.TriStateAutoEnum?
    val viewport =
      fields[CameraAvStreamManagement.Attribute.viewport]
        as CameraAvStreamManagementTrait.ViewportStruct?
    val speakerVolumeLevel = fields[CameraAvStreamManagement.Attribute.speakerVolumeLevel] as UByte?
    val speakerMaxLevel = fields[CameraAvStreamManagement.Attribute.speakerMaxLevel] as UByte?
    val speakerMinLevel = fields[CameraAvStreamManagement.Attribute.speakerMinLevel] as UByte?
    val microphoneMuted = fields[CameraAvStreamManagement.Attribute.microphoneMuted] as Boolean?
    val imageRotation = fields[CameraAvStreamManagement.Attribute.imageRotation] as UShort?
    val statusLightBrightness =
      fields[CameraAvStreamManagement.Attribute.statusLightBrightness]
        as CameraAvStreamManagementTrait.ThreeLevelAutoEnum?
    val recordingMicrophoneMuted =
      fields[CameraAvStreamManagement.Attribute.recordingMicrophoneMuted] as Boolean?
    val generatedCommandList =
      fields[CameraAvStreamManagement.Attribute.generatedCommandList] as List<UInt>
    // The casts from generatedCommandList down to clusterRevision are non-null, so a map missing
    // any of these five keys throws instead of producing null.
    val acceptedCommandList =
      fields[CameraAvStreamManagement.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[CameraAvStreamManagement.Attribute.attributeList] as List<UInt>
    // A value of any other type fails the cast with ClassCastException, even when it carries the
    // same information.
    val featureMap =
      fields[CameraAvStreamManagement.Attribute.featureMap] as CameraAvStreamManagementTrait.Feature
    // The cast does not convert between numeric types. For example, an Int 3 stored under
    // clusterRevision fails because it is not a UShort, and the same holds for the UByte speaker
    // levels above.
    val clusterRevision = fields[CameraAvStreamManagement.Attribute.clusterRevision] as UShort
    // Values pass through unchanged, so no range checks are made here. For example, a
    // speakerVolumeLevel of 200 is kept even if speakerMaxLevel is 100.
    return CameraAvStreamManagementTrait.AttributesImpl(
      videoSensorParams = videoSensorParams,
      minViewportResolution = minViewportResolution,
      supportedStreamUsages = supportedStreamUsages,
      allocatedVideoStreams = allocatedVideoStreams,
      allocatedAudioStreams = allocatedAudioStreams,
      nightVision = nightVision,
      viewport = viewport,
      speakerVolumeLevel = speakerVolumeLevel,
      speakerMaxLevel = speakerMaxLevel,
      speakerMinLevel = speakerMinLevel,
      microphoneMuted = microphoneMuted,
      imageRotation = imageRotation,
      statusLightBrightness = statusLightBrightness,
      recordingMicrophoneMuted = recordingMicrophoneMuted,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}

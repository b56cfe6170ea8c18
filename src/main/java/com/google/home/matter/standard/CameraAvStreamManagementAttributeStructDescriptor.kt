/*
 * Turns a generic map of attribute values, keyed by the CameraAvStreamManagement.Attribute
 * constants, back into a CameraAvStreamManagementTrait.AttributesImpl. The fields property is the
 * reverse index from tag to Field, built from the same enum. A caller can therefore resolve a tag,
 * store a value under that Field and hand the map to toStruct. Lookups use the enum constants
 * themselves as keys, so the map must be keyed by them, and entries under any other key are
 * ignored.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort

/**
 * Rebuilds the CameraAvStreamManagement attribute set from a map keyed by Field.
 */
internal object CameraAvStreamManagementAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once, on first access, from the Attribute entries.
   */
  override val fields: Map<UInt, Field> =
    CameraAvStreamManagement.Attribute.entries.toDescriptorMap()

  /**
   * Passes named arguments to AttributesImpl, so the order of the lines here need not follow the
   * constructor. The result's attributeList is whatever the map holds for that key. Unlike
   * Attributes.Adapter.read, nothing here rebuilds it from the values present. Example: a map with
   * hdrModeEnabled set to true but an attributeList without 0xd gives an object whose
   * hdrModeEnabled is true, yet Attributes.Adapter.write skips tag 0xd for it when
   * strictOperationValidation is on.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Most casts are nullable, so an attribute missing from the map becomes null rather than an
    // error. A present value of the wrong type still throws ClassCastException. The last five are
    // non-null casts: generatedCommandList, acceptedCommandList, attributeList, featureMap and
    // clusterRevision. These must always be supplied, or construction fails. List<*> accepts any
    // element type. The List<UInt> casts are unchecked because of erasure, so a wrong element type
    // fails later, when an element is read. When adding an attribute, choose the nullable or
    // non-null cast to match the matching AttributesImpl parameter.
    return CameraAvStreamManagementTrait.AttributesImpl(
      maxConcurrentEncoders =
        fields[CameraAvStreamManagement.Attribute.maxConcurrentEncoders] as UByte?,
      maxEncodedPixelRate = fields[CameraAvStreamManagement.Attribute.maxEncodedPixelRate] as UInt?,
      videoSensorParams =
        fields[CameraAvStreamManagement.Attribute.videoSensorParams]
          as CameraAvStreamManagementTrait.VideoSensorParamsStruct?,
      nightVisionUsesInfrared =
        fields[CameraAvStreamManagement.Attribute.nightVisionUsesInfrared] as Boolean?,
      minViewportResolution =
        fields[CameraAvStreamManagement.Attribute.minViewportResolution]
          as CameraAvStreamManagementTrait.VideoResolutionStruct?,
      rateDistortionTradeOffPoints =
        fields[CameraAvStreamManagement.Attribute.rateDistortionTradeOffPoints] as List<CameraAvStreamManagementTrait.RateDistortionTradeOffPointsStruct>?,
      maxContentBufferSize =
        fields[CameraAvStreamManagement.Attribute.maxContentBufferSize] as UInt?,
      microphoneCapabilities =
        fields[CameraAvStreamManagement.Attribute.microphoneCapabilities]
          as CameraAvStreamManagementTrait.AudioCapabilitiesStruct?,
      speakerCapabilities =
        fields[CameraAvStreamManagement.Attribute.speakerCapabilities]
          as CameraAvStreamManagementTrait.AudioCapabilitiesStruct?,
      twoWayTalkSupport =
        fields[CameraAvStreamManagement.Attribute.twoWayTalkSupport]
          as CameraAvStreamManagementTrait.TwoWayTalkSupportTypeEnum?,
      snapshotCapabilities =
        fields[CameraAvStreamManagement.Attribute.snapshotCapabilities] as List<CameraAvStreamManagementTrait.SnapshotCapabilitiesStruct>?,
      maxNetworkBandwidth =
        fields[CameraAvStreamManagement.Attribute.maxNetworkBandwidth] as UInt?,
      currentFrameRate =
        fields[CameraAvStreamManagement.Attribute.currentFrameRate] as UShort?,
      hdrModeEnabled = fields[CameraAvStreamManagement.Attribute.hdrModeEnabled] as Boolean?,
      supportedStreamUsages =
        fields[CameraAvStreamManagement.Attribute.supportedStreamUsages] as List<CameraAvStreamManagementTrait.StreamUsageEnum>?,
      allocatedVideoStreams =
        fields[CameraAvStreamManagement.Attribute.allocatedVideoStreams] as List<CameraAvStreamManagementTrait.VideoStreamStruct>?,
      allocatedAudioStreams =
        fields[CameraAvStreamManagement.Attribute.allocatedAudioStreams] as List<CameraAvStreamManagementTrait.AudioStreamStruct>?,
      allocatedSnapshotStreams =
        fields[CameraAvStreamManagement.Attribute.allocatedSnapshotStreams] as List<CameraAvStreamManagementTrait.SnapshotStreamStruct>?,
      streamUsagePriorities =
        fields[CameraAvStreamManagement.Attribute.streamUsagePriorities] as List<CameraAvStreamManagementTrait.StreamUsageEnum>?,
      softRecordingPrivacyModeEnabled =
        fields[CameraAvStreamManagement.Attribute.softRecordingPrivacyModeEnabled]
          as Boolean?,
      softLivestreamPrivacyModeEnabled =
        fields[CameraAvStreamManagement.Attribute.softLivestreamPrivacyModeEnabled]
          as Boolean?,
      hardPrivacyModeOn = fields[CameraAvStreamManagement.Attribute.hardPrivacyModeOn] as Boolean?,
      nightVision =
        fields[CameraAvStreamManagement.Attribute.nightVision]
          as CameraAvStreamManagementTrait.TriStateAutoEnum?,
      nightVisionIllum =
        fields[CameraAvStreamManagement.Attribute.nightVisionIllum]
          as CameraAvStreamManagementTrait.TriStateAutoEnum?,
      viewport =
        fields[CameraAvStreamManagement.Attribute.viewport]
          as CameraAvStreamManagementTrait.ViewportStruct?,
      speakerMuted = fields[CameraAvStreamManagement.Attribute.speakerMuted] as Boolean?,
      speakerVolumeLevel =
        fields[CameraAvStreamManagement.Attribute.speakerVolumeLevel] as UByte?,
      speakerMaxLevel = fields[CameraAvStreamManagement.Attribute.speakerMaxLevel] as UByte?,
      speakerMinLevel = fields[CameraAvStreamManagement.Attribute.speakerMinLevel] as UByte?,
      microphoneMuted = fields[CameraAvStreamManagement.Attribute.microphoneMuted] as Boolean?,
      microphoneVolumeLevel =
        fields[CameraAvStreamManagement.Attribute.microphoneVolumeLevel] as UByte?,
      microphoneMaxLevel =
        fields[CameraAvStreamManagement.Attribute.microphoneMaxLevel] as UByte?,
      microphoneMinLevel =
        fields[CameraAvStreamManagement.Attribute.microphoneMinLevel] as UByte?,
      microphoneAgcEnabled =
        fields[CameraAvStreamManagement.Attribute.microphoneAgcEnabled] as Boolean?,
      imageRotation = fields[CameraAvStreamManagement.Attribute.imageRotation] as UShort?,
      imageFlipHorizontal =
        fields[CameraAvStreamManagement.Attribute.imageFlipHorizontal] as Boolean?,
      imageFlipVertical =
        fields[CameraAvStreamManagement.Attribute.imageFlipVertical] as Boolean?,
      localVideoRecordingEnabled =
        fields[CameraAvStreamManagement.Attribute.localVideoRecordingEnabled] as Boolean?,
      localSnapshotRecordingEnabled =
        fields[CameraAvStreamManagement.Attribute.localSnapshotRecordingEnabled] as Boolean?,
      statusLightEnabled =
        fields[CameraAvStreamManagement.Attribute.statusLightEnabled] as Boolean?,
      statusLightBrightness =
        fields[CameraAvStreamManagement.Attribute.statusLightBrightness]
          as CameraAvStreamManagementTrait.ThreeLevelAutoEnum?,
      generatedCommandList =
        fields[CameraAvStreamManagement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[CameraAvStreamManagement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[CameraAvStreamManagement.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[CameraAvStreamManagement.Attribute.featureMap]
          as CameraAvStreamManagementTrait.Feature,
      clusterRevision =
        fields[CameraAvStreamManagement.Attribute.clusterRevision] as UShort,
    )
  }
}

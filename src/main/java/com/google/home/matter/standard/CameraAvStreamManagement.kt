/*
 * Defines the camera audio and video stream management trait as one interface. It joins the
 * read-only attribute view from CameraAvStreamManagementTrait, the command interface and an
 * Updatable path to CameraAvStreamManagementTrait.MutableAttributes. Two enums give each attribute
 * and each request command a name and a numeric tag, and each Attribute entry also carries its
 * type name, list flag and nullability, so generic code can handle an attribute without its Kotlin
 * type. The companion object is the factory. It passes the trait id, the attribute adapter, the
 * entries, and the enum and bitmap adapters keyed by type name to MatterTraitFactory, and it
 * answers tag and name lookups over Attribute.entries.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster CameraAvStreamManagement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface CameraAvStreamManagement : MatterTrait, CameraAvStreamManagementTrait.Attributes, CameraAvStreamManagementCommands, Updatable<CameraAvStreamManagement, CameraAvStreamManagementTrait.MutableAttributes> {
  /**
   * Every instance returns the companion object, so all instances share the same tag and name
   * lookups and the same adapter maps.
   */
  override val factory: TraitFactory<CameraAvStreamManagement>
    get() = Companion

  /**
   * The implementing class gives the answer; the Attribute enum lists the tags that can be asked
   * about but does not say which of them an instance has.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Only request commands have Command entries. A response tag such as 0x1 cannot be asked about
   * here.
   */
  fun supports(command: Command): Boolean

  /**
   * Each entry's tag is the attribute id used on the wire and must equal the tag that
   * CameraAvStreamManagementTrait.Attributes uses in getFieldValueById and in its Adapter.
   * getAttributeByName matches fieldName, which is the Kotlin property name. For list attributes
   * typeName names the element type and isList is true. isNullable is true for each cluster
   * attribute and false for the five global ones from 0xfff8 up, matching the nullable and
   * non-null properties of Attributes.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * The cluster entries run from 0x0 through 0x28 with one entry per tag and no gap. That gives
     * 41 tags, the same ones AttributesImpl puts in its default attributeList.
     */
    maxConcurrentEncoders("maxConcurrentEncoders", 0x0u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    maxEncodedPixelRate("maxEncodedPixelRate", 0x1u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    videoSensorParams("videoSensorParams", 0x2u, "VideoSensorParamsStruct", Type.Struct, false, NoOpDescriptor, true),
    nightVisionUsesInfrared("nightVisionUsesInfrared", 0x3u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    minViewportResolution("minViewportResolution", 0x4u, "VideoResolutionStruct", Type.Struct, false, NoOpDescriptor, true),
    /**
     * rateDistortionTradeOffPoints is a list attribute. Its typeName is the element type, so the
     * Kotlin property is List<RateDistortionTradeOffPointsStruct>? and not a single struct.
     */
    rateDistortionTradeOffPoints("rateDistortionTradeOffPoints", 0x5u, "RateDistortionTradeOffPointsStruct", Type.Struct, true, NoOpDescriptor, true),
    maxContentBufferSize("maxContentBufferSize", 0x6u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    microphoneCapabilities("microphoneCapabilities", 0x7u, "AudioCapabilitiesStruct", Type.Struct, false, NoOpDescriptor, true),
    speakerCapabilities("speakerCapabilities", 0x8u, "AudioCapabilitiesStruct", Type.Struct, false, NoOpDescriptor, true),
    twoWayTalkSupport("twoWayTalkSupport", 0x9u, "TwoWayTalkSupportTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    snapshotCapabilities("snapshotCapabilities", 0xau, "SnapshotCapabilitiesStruct", Type.Struct, true, NoOpDescriptor, true),
    maxNetworkBandwidth("maxNetworkBandwidth", 0xbu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    currentFrameRate("currentFrameRate", 0xcu, "UShort", Type.UShort, false, NoOpDescriptor, true),
    hdrModeEnabled("hdrModeEnabled", 0xdu, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    /**
     * supportedStreamUsages and streamUsagePriorities at 0x12 both have the element type
     * StreamUsageEnum. Both resolve through the one StreamUsageEnum adapter that the companion
     * registers under that name.
     */
    supportedStreamUsages("supportedStreamUsages", 0xeu, "StreamUsageEnum", Type.Enum, true, NoOpDescriptor, true),
    allocatedVideoStreams("allocatedVideoStreams", 0xfu, "VideoStreamStruct", Type.Struct, true, NoOpDescriptor, true),
    allocatedAudioStreams("allocatedAudioStreams", 0x10u, "AudioStreamStruct", Type.Struct, true, NoOpDescriptor, true),
    allocatedSnapshotStreams("allocatedSnapshotStreams", 0x11u, "SnapshotStreamStruct", Type.Struct, true, NoOpDescriptor, true),
    streamUsagePriorities("streamUsagePriorities", 0x12u, "StreamUsageEnum", Type.Enum, true, NoOpDescriptor, true),
    softRecordingPrivacyModeEnabled("softRecordingPrivacyModeEnabled", 0x13u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    softLivestreamPrivacyModeEnabled("softLivestreamPrivacyModeEnabled", 0x14u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    hardPrivacyModeOn("hardPrivacyModeOn", 0x15u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    nightVision("nightVision", 0x16u, "TriStateAutoEnum", Type.Enum, false, NoOpDescriptor, true),
    nightVisionIllum("nightVisionIllum", 0x17u, "TriStateAutoEnum", Type.Enum, false, NoOpDescriptor, true),
    viewport("viewport", 0x18u, "ViewportStruct", Type.Struct, false, NoOpDescriptor, true),
    speakerMuted("speakerMuted", 0x19u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    speakerVolumeLevel("speakerVolumeLevel", 0x1au, "UByte", Type.UByte, false, NoOpDescriptor, true),
    speakerMaxLevel("speakerMaxLevel", 0x1bu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    speakerMinLevel("speakerMinLevel", 0x1cu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    microphoneMuted("microphoneMuted", 0x1du, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    microphoneVolumeLevel("microphoneVolumeLevel", 0x1eu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    microphoneMaxLevel("microphoneMaxLevel", 0x1fu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    microphoneMinLevel("microphoneMinLevel", 0x20u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    microphoneAgcEnabled("microphoneAgcEnabled", 0x21u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    imageRotation("imageRotation", 0x22u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    imageFlipHorizontal("imageFlipHorizontal", 0x23u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    imageFlipVertical("imageFlipVertical", 0x24u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    localVideoRecordingEnabled("localVideoRecordingEnabled", 0x25u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    localSnapshotRecordingEnabled("localSnapshotRecordingEnabled", 0x26u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    statusLightEnabled("statusLightEnabled", 0x27u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    statusLightBrightness("statusLightBrightness", 0x28u, "ThreeLevelAutoEnum", Type.Enum, false, NoOpDescriptor, true),
    /**
     * The global attributes start here, and isNullable is false. Their tags skip 0xfffa, so a
     * range test from 0xfff8 to 0xfffd takes in a tag with no entry, and getAttributeById(0xfffau)
     * returns null.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * featureMap is the only Bitmap entry. Its typeName, Feature, is the key under which the
     * companion registers Feature.adapter in the bitmap map, so the two strings must stay equal.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * Attributes.descriptor returns this descriptor, so the struct-level generic access and the
     * per-field data in this enum describe the same 46 attributes.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = CameraAvStreamManagementAttributeStructDescriptor
    }
  }

  /**
   * The tags skip 0x1, 0x4 and 0x8, and 0xd would follow 0xc. Those values are the response ids
   * that CameraAvStreamManagementTrait defines next to each request, so every tag here equals the
   * requestId tag of one command object.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    audioStreamAllocate("AudioStreamAllocate", 0x0u),
    audioStreamDeallocate("AudioStreamDeallocate", 0x2u),
    videoStreamAllocate("VideoStreamAllocate", 0x3u),
    videoStreamModify("VideoStreamModify", 0x5u),
    videoStreamDeallocate("VideoStreamDeallocate", 0x6u),
    snapshotStreamAllocate("SnapshotStreamAllocate", 0x7u),
    snapshotStreamModify("SnapshotStreamModify", 0x9u),
    snapshotStreamDeallocate("SnapshotStreamDeallocate", 0xau),
    setStreamPriorities("SetStreamPriorities", 0xbu),
    captureSnapshot("CaptureSnapshot", 0xcu);
  }

  /**
   * Registers enum adapters by the typeName strings that the Attribute entries and the struct
   * fields use. For example, nightVision and nightVisionIllum both name TriStateAutoEnum. The
   * bitmap adapter is registered under Feature. A new enum or bitmap type name therefore needs a
   * key here. ::CameraAvStreamManagementImpl is passed as a constructor reference, and the last
   * two arguments are empty maps.
   */
  companion object :
    TraitFactory<CameraAvStreamManagement>(
      MatterTraitFactory(
        CameraAvStreamManagementTrait.id,
        CameraAvStreamManagementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AudioCodecEnum" to CameraAvStreamManagementTrait.AudioCodecEnum.adapter, "ImageCodecEnum" to CameraAvStreamManagementTrait.ImageCodecEnum.adapter, "StreamUsageEnum" to CameraAvStreamManagementTrait.StreamUsageEnum.adapter, "ThreeLevelAutoEnum" to CameraAvStreamManagementTrait.ThreeLevelAutoEnum.adapter, "TriStateAutoEnum" to CameraAvStreamManagementTrait.TriStateAutoEnum.adapter, "TwoWayTalkSupportTypeEnum" to CameraAvStreamManagementTrait.TwoWayTalkSupportTypeEnum.adapter, "VideoCodecEnum" to CameraAvStreamManagementTrait.VideoCodecEnum.adapter),
        mapOf("Feature" to CameraAvStreamManagementTrait.Feature.adapter),
        ::CameraAvStreamManagementImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Searches the 46 entries in declaration order and returns the first whose tag matches. A tag
     * with no entry, such as 0x29 or 0xfffa, gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Compares with fieldName, case-sensitively. "hdrModeEnabled" finds its entry, but
     * "HdrModeEnabled", the spelling the payload readers pass as the field name, returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    /**
     * The companion prints as the fixed cluster name and not as an object identity string.
     */
    override fun toString(): String = "CameraAvStreamManagement"
  }
}

/*
 * Declares the trait CameraAvStreamManagement as a Matter trait with fourteen optional attributes
 * and five global ones, updatable through CameraAvStreamManagementTrait.MutableAttributes. The
 * companion gives MatterTraitFactory the trait id, the attribute adapter, the Attribute entries,
 * one enum adapter per enum type name, the Feature bitmap adapter and the
 * CameraAvStreamManagementImpl constructor. getAttributeById and getAttributeByName search the
 * Attribute entries.
 */
package com.google.home.google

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

/** The Google trait CameraAvStreamManagement: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface CameraAvStreamManagement : MatterTrait, CameraAvStreamManagementTrait.Attributes, Updatable<CameraAvStreamManagement, CameraAvStreamManagementTrait.MutableAttributes> {
  /**
   * Always returns the companion object below, so every instance shares one factory.
   */
  override val factory: TraitFactory<CameraAvStreamManagement>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * Each entry's tag, typeName and isList must agree with
   * CameraAvStreamManagementTrait.Attributes, whose getFieldValueById, reader and writer use the
   * same tags.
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
     * isNullable is true for the fourteen entries from 0x2 to 0xff00 and false for the five global
     * ones from 0xfff8. The Attributes properties are nullable in the same way.
     */
    videoSensorParams("videoSensorParams", 0x2u, "VideoSensorParamsStruct", Type.Struct, false, NoOpDescriptor, true),
    minViewportResolution("minViewportResolution", 0x4u, "VideoResolutionStruct", Type.Struct, false, NoOpDescriptor, true),
    supportedStreamUsages("supportedStreamUsages", 0xeu, "StreamUsageEnum", Type.Enum, true, NoOpDescriptor, true),
    allocatedVideoStreams("allocatedVideoStreams", 0xfu, "VideoStreamStruct", Type.Struct, true, NoOpDescriptor, true),
    allocatedAudioStreams("allocatedAudioStreams", 0x10u, "AudioStreamStruct", Type.Struct, true, NoOpDescriptor, true),
    nightVision("nightVision", 0x16u, "TriStateAutoEnum", Type.Enum, false, NoOpDescriptor, true),
    viewport("viewport", 0x18u, "ViewportStruct", Type.Struct, false, NoOpDescriptor, true),
    speakerVolumeLevel("speakerVolumeLevel", 0x1au, "UByte", Type.UByte, false, NoOpDescriptor, true),
    speakerMaxLevel("speakerMaxLevel", 0x1bu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    speakerMinLevel("speakerMinLevel", 0x1cu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    microphoneMuted("microphoneMuted", 0x1du, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    imageRotation("imageRotation", 0x22u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    statusLightBrightness("statusLightBrightness", 0x28u, "ThreeLevelAutoEnum", Type.Enum, false, NoOpDescriptor, true),
    /**
     * Tag 0xff00 lies above the other trait attributes, outside the run from 0x2 to 0x28.
     */
    recordingMicrophoneMuted("recordingMicrophoneMuted", 0xff00u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = CameraAvStreamManagementAttributeStructDescriptor()
    }
  }


  /**
   * The enum adapter map is keyed by the typeName strings of the Attribute entries, such as
   * "TriStateAutoEnum" for nightVision. The bitmap map is keyed by "Feature", the typeName of
   * featureMap.
   */
  companion object :
    TraitFactory<CameraAvStreamManagement>(
      MatterTraitFactory(
        CameraAvStreamManagementTrait.id,
        CameraAvStreamManagementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AudioCodecEnum" to CameraAvStreamManagementTrait.AudioCodecEnum.adapter, "StreamUsageEnum" to CameraAvStreamManagementTrait.StreamUsageEnum.adapter, "ThreeLevelAutoEnum" to CameraAvStreamManagementTrait.ThreeLevelAutoEnum.adapter, "TriStateAutoEnum" to CameraAvStreamManagementTrait.TriStateAutoEnum.adapter, "VideoCodecEnum" to CameraAvStreamManagementTrait.VideoCodecEnum.adapter),
        mapOf("Feature" to CameraAvStreamManagementTrait.Feature.adapter),
        ::CameraAvStreamManagementImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Returns the first entry with the tag, or null. 0xff00 finds recordingMicrophoneMuted, while
     * 0x3 finds nothing.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact, case-sensitive match on fieldName.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "CameraAvStreamManagement"
  }
}

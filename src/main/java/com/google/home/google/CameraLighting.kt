/*
 * Declares the CameraLighting trait type and the factory that builds it. The Attribute enum is the
 * table of attributes: wire tag, type name, type kind, list flag and nullability. The companion
 * passes those entries to a MatterTraitFactory, together with the enum adapters keyed by type
 * name, the Feature bitmap adapter and the CameraLightingImpl constructor. Lookups by tag or by
 * field name scan the same entries, so they agree with that table.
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

/** The Google trait CameraLighting: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface CameraLighting : MatterTrait, CameraLightingTrait.Attributes, Updatable<CameraLighting, CameraLightingTrait.MutableAttributes> {
  /**
   * Each instance reports the companion as its factory, so code holding a CameraLighting reaches
   * the same tables and lookups as the companion.
   */
  override val factory: TraitFactory<CameraLighting>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * Arguments follow the Field order (name, tag, type name, type kind, list flag, descriptor),
   * then nullability. The eleven trait attributes, tags 0x0 to 0xa, are nullable and not lists.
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
    lightType("lightType", 0x0u, "LightTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    mountCapability("mountCapability", 0x1u, "MountCapabilityEnum", Type.Enum, false, NoOpDescriptor, true),
    ambientLightSensitivity("ambientLightSensitivity", 0x2u, "AmbientLightSensitivityEnum", Type.Enum, false, NoOpDescriptor, true),
    cameraRecordingEventTriggerEnabled("cameraRecordingEventTriggerEnabled", 0x3u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    cameraLiveviewTriggerEnabled("cameraLiveviewTriggerEnabled", 0x4u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    lightPirTriggerEnabled("lightPirTriggerEnabled", 0x5u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    pirSensitivity("pirSensitivity", 0x6u, "PirSensitivityEnum", Type.Enum, false, NoOpDescriptor, true),
    pirTriggerDurationSeconds("pirTriggerDurationSeconds", 0x7u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    snoozeAutoTriggers("snoozeAutoTriggers", 0x8u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    triggerContext("triggerContext", 0x9u, "TriggerContextStruct", Type.Struct, false, NoOpDescriptor, true),
    triggerEditable("triggerEditable", 0xau, "TriggerEditableStruct", Type.Struct, false, NoOpDescriptor, true),
    /**
     * The five global attributes from 0xfff8 up are non-nullable; featureMap's type name Feature
     * matches the key of the bitmap adapter map given to the factory.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = CameraLightingAttributeStructDescriptor()
    }
  }


  /**
   * The enum adapter map is keyed by the typeName strings used in Attribute, for example
   * PirSensitivityEnum for pirSensitivity. A new enum-typed attribute needs a matching key here.
   * The last two maps are empty.
   */
  companion object :
    TraitFactory<CameraLighting>(
      MatterTraitFactory(
        CameraLightingTrait.id,
        CameraLightingTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AmbientLightSensitivityEnum" to CameraLightingTrait.AmbientLightSensitivityEnum.adapter, "LightTypeEnum" to CameraLightingTrait.LightTypeEnum.adapter, "MountCapabilityEnum" to CameraLightingTrait.MountCapabilityEnum.adapter, "PirSensitivityEnum" to CameraLightingTrait.PirSensitivityEnum.adapter),
        mapOf("Feature" to CameraLightingTrait.Feature.adapter),
        ::CameraLightingImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * This is a linear scan over the sixteen entries. A tag with no entry, such as 0xfffa between
     * acceptedCommandList and attributeList, returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matching is on the exact camelCase fieldName, so "lightType" finds an entry, while
     * "LightType", the spelling used when reading the payload, returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "CameraLighting"
  }
}

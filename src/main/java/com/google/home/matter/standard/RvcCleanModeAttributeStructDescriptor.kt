/*
 * Rebuilds the RVC clean mode attribute set from a map of decoded field values. The descriptor map
 * built from the Attribute entries exposes the known fields, and toStruct reads each one back,
 * casts it and packs all seven into RvcCleanModeTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** <code>StructDescriptor</code> for the `RvcCleanModeTrait.Attributes` struct. */
public class RvcCleanModeAttributeStructDescriptor : StructDescriptor {

  /**
   * Built once per descriptor instance, so every read of fields returns this same map.
   */
  private val descriptorMap = RvcCleanMode.Attribute.entries.toDescriptorMap()

  override public val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override public fun toStruct(
    fields: Map<Field, Any?>,
  ): ClusterStruct {

    // Nullable casts let supportedModes and currentMode be absent and become null, but a value of
    // another class still throws.
    val supportedModes: List<RvcCleanModeTrait.ModeOptionStruct>? =
      fields[RvcCleanMode.Attribute.supportedModes] as List<RvcCleanModeTrait.ModeOptionStruct>?
    val currentMode: UByte? = fields[RvcCleanMode.Attribute.currentMode] as UByte?
    val generatedCommandList: List<UInt> =
      fields[RvcCleanMode.Attribute.generatedCommandList] as List<UInt>
    // Like generatedCommandList, the remaining casts are non-null, so a missing entry makes
    // toStruct throw; list element types are erased and not checked here.
    val acceptedCommandList: List<UInt> =
      fields[RvcCleanMode.Attribute.acceptedCommandList] as List<UInt>
    val attributeList: List<UInt> = fields[RvcCleanMode.Attribute.attributeList] as List<UInt>
    val featureMap: RvcCleanModeTrait.Feature =
      fields[RvcCleanMode.Attribute.featureMap] as RvcCleanModeTrait.Feature
    val clusterRevision: UShort = fields[RvcCleanMode.Attribute.clusterRevision] as UShort

    return RvcCleanModeTrait.AttributesImpl(
      supportedModes,
      currentMode,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}

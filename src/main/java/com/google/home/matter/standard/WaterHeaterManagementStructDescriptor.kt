/*
 * Builds the Water Heater Management attribute set from decoded field values. The descriptor map,
 * derived from the WaterHeaterManagement.Attribute entries, tells callers which numeric ids map to
 * which fields. toStruct then pulls each attribute out of a field-keyed map and casts it into
 * WaterHeaterManagementTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] for the [WaterHeaterManagement.Attribute] fields. Converts a map of field
 * values to [WaterHeaterManagementTrait.AttributesImpl].
 */
class WaterHeaterManagementStructDescriptor : StructDescriptor {
  /**
   * Computed once per descriptor instance and reused by every read of fields.
   */
  private val descriptorMap: Map<UInt, Field> =
    WaterHeaterManagement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * The cluster-specific attributes use nullable casts, so a missing key yields null. The command
   * lists, attribute list, featureMap and clusterRevision use non-null casts, so a missing or null
   * value throws. A value of an incompatible type throws a ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    WaterHeaterManagementTrait.AttributesImpl(
      heaterTypes = fields[WaterHeaterManagement.Attribute.heaterTypes] as WaterHeaterManagementTrait.WaterHeaterHeatSourceBitmap?,
      heatDemand = fields[WaterHeaterManagement.Attribute.heatDemand] as WaterHeaterManagementTrait.WaterHeaterHeatSourceBitmap?,
      tankVolume = fields[WaterHeaterManagement.Attribute.tankVolume] as UShort?,
      estimatedHeatRequired = fields[WaterHeaterManagement.Attribute.estimatedHeatRequired] as Long?,
      tankPercentage = fields[WaterHeaterManagement.Attribute.tankPercentage] as UByte?,
      boostState = fields[WaterHeaterManagement.Attribute.boostState] as WaterHeaterManagementTrait.BoostStateEnum?,
      generatedCommandList = fields[WaterHeaterManagement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[WaterHeaterManagement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[WaterHeaterManagement.Attribute.attributeList] as List<UInt>,
      featureMap = fields[WaterHeaterManagement.Attribute.featureMap] as WaterHeaterManagementTrait.Feature,
      clusterRevision =
        fields[WaterHeaterManagement.Attribute.clusterRevision] as UShort,
    )
}

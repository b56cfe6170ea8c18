/*
 * Builds the attribute struct of the electrical grid conditions cluster from decoded field values,
 * using a field table made from the Attribute enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for
 * [com.google.home.matter.standard.ElectricalGridConditions.Attribute].
 */
internal class ElectricalGridConditionsAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    ElectricalGridConditions.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // localGenerationAvailable, currentConditions and forecastConditions are cast as nullable and
    // become null when absent. The command lists, attributeList, featureMap and clusterRevision
    // are cast as non-null and throw when missing. The List casts, forecastConditions included,
    // check only that the value is a List, not its element type.
    return ElectricalGridConditionsTrait.AttributesImpl(
      localGenerationAvailable = fields[ElectricalGridConditions.Attribute.localGenerationAvailable] as Boolean?,
      currentConditions = fields[ElectricalGridConditions.Attribute.currentConditions] as ElectricalGridConditionsTrait.ElectricalGridConditionsStruct?,
      forecastConditions = fields[ElectricalGridConditions.Attribute.forecastConditions] as List<ElectricalGridConditionsTrait.ElectricalGridConditionsStruct>?,
      generatedCommandList = fields[ElectricalGridConditions.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[ElectricalGridConditions.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ElectricalGridConditions.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ElectricalGridConditions.Attribute.featureMap] as ElectricalGridConditionsTrait.Feature,
      clusterRevision = fields[ElectricalGridConditions.Attribute.clusterRevision] as UShort,
    )
  }
}

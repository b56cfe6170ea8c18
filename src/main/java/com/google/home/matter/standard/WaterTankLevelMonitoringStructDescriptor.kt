/*
 * Rebuilds a water tank level monitoring attribute struct from a map keyed by attribute fields.
 * The field map is computed from the attribute enum's entries once per descriptor and is exposed
 * as fields.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class WaterTankLevelMonitoringStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = WaterTankLevelMonitoring.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first six attributes use nullable casts and may be absent from the map. The last five
    // use non-null casts, so a missing or null entry for any of them makes the cast throw. The
    // list casts check only that the value is a List, not the types of its elements.
    return WaterTankLevelMonitoringTrait.AttributesImpl(
  condition = (fields[WaterTankLevelMonitoring.Attribute.condition] as UByte?),
  degradationDirection = (fields[WaterTankLevelMonitoring.Attribute.degradationDirection] as WaterTankLevelMonitoringTrait.DegradationDirectionEnum?),
  changeIndication = (fields[WaterTankLevelMonitoring.Attribute.changeIndication] as WaterTankLevelMonitoringTrait.ChangeIndicationEnum?),
  inPlaceIndicator = (fields[WaterTankLevelMonitoring.Attribute.inPlaceIndicator] as Boolean?),
  lastChangedTime = (fields[WaterTankLevelMonitoring.Attribute.lastChangedTime] as UInt?),
  replacementProductList = (fields[WaterTankLevelMonitoring.Attribute.replacementProductList] as List<WaterTankLevelMonitoringTrait.ReplacementProductStruct>?),
  generatedCommandList = (fields[WaterTankLevelMonitoring.Attribute.generatedCommandList] as List<UInt>),
  acceptedCommandList = (fields[WaterTankLevelMonitoring.Attribute.acceptedCommandList] as List<UInt>),
  attributeList = (fields[WaterTankLevelMonitoring.Attribute.attributeList] as List<UInt>),
  featureMap = (fields[WaterTankLevelMonitoring.Attribute.featureMap] as WaterTankLevelMonitoringTrait.Feature),
  clusterRevision = (fields[WaterTankLevelMonitoring.Attribute.clusterRevision] as UShort),
    )
  }
}

/*
 * Rebuilds a FilterMonitoring attribute struct from decoded field values. The descriptor map is
 * built once per instance from the FilterMonitoring.Attribute entries and is returned by fields.
 * toStruct feeds each looked-up value by position into FilterMonitoringTrait.AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.toDescriptorMap
import com.google.home.annotation.HomeExperimentalApi

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "CONFLICTING_PROJECTION",
  "UNCHECKED_CAST",
  "USELESS_CAST",
  "DEPRECATION_ERROR",
  "REDUNDANT_PROJECTION",
)
internal class FilterMonitoringAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = FilterMonitoring.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * condition and both change indications may be absent and then become null, while the three
   * lists, featureMap and clusterRevision must be present. A condition stored as the Int 3 rather
   * than a UInt fails the UInt? cast, and list element types are not checked at runtime.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    FilterMonitoringTrait.AttributesImpl(
      // condition
      fields[FilterMonitoring.Attribute.condition] as UInt?,
      // changeIndicationCleanliness
      fields[FilterMonitoring.Attribute.changeIndicationCleanliness] as
        FilterMonitoringTrait.ChangeIndication?,
      // changeIndicationLifetime
      fields[FilterMonitoring.Attribute.changeIndicationLifetime] as
        FilterMonitoringTrait.ChangeIndication?,
      // generatedCommandList
      fields[FilterMonitoring.Attribute.generatedCommandList] as List<UInt>,
      // acceptedCommandList
      fields[FilterMonitoring.Attribute.acceptedCommandList] as List<UInt>,
      // attributeList
      fields[FilterMonitoring.Attribute.attributeList] as List<UInt>,
      // featureMap
      fields[FilterMonitoring.Attribute.featureMap] as
        FilterMonitoringTrait.FilterMonitoringFeature,
      // clusterRevision
      fields[FilterMonitoring.Attribute.clusterRevision] as UShort,
    )
}

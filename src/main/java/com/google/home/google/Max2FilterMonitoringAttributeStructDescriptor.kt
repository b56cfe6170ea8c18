/*
 * Describes the Max2FilterMonitoring attribute set as a struct. fields maps attribute tags to
 * Field entries, and toStruct rebuilds an attributes object from a map of values keyed by those
 * same Field entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

/** [StructDescriptor] for [Max2FilterMonitoring.Attribute]. */
public class Max2FilterMonitoringAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once for each descriptor from every Attribute entry, so repeated fields reads return the
   * same map.
   */
  private val fieldMap: Map<UInt, Field> = Max2FilterMonitoring.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // condition and changeIndication are nullable and may be absent. The command lists, attribute
    // list, feature map and revision are cast to non-null types, so a missing or null value for
    // any of them makes the cast throw.
    return Max2FilterMonitoringTrait.AttributesImpl(
      condition = fields[Max2FilterMonitoring.Attribute.condition] as UInt?,
      changeIndication =
        fields[Max2FilterMonitoring.Attribute.changeIndication]
          as Max2FilterMonitoringTrait.ChangeIndication?,
      generatedCommandList = fields[Max2FilterMonitoring.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Max2FilterMonitoring.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Max2FilterMonitoring.Attribute.attributeList] as List<UInt>,
      featureMap = fields[Max2FilterMonitoring.Attribute.featureMap] as Max2FilterMonitoringTrait.Feature,
      clusterRevision = fields[Max2FilterMonitoring.Attribute.clusterRevision] as UShort,
    )
  }
}

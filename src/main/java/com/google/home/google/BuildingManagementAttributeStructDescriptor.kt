/*
 * Rebuilds a BuildingManagement attribute struct from a field-to-value map. Its field table is
 * derived from every BuildingManagement.Attribute entry.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class BuildingManagementAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = BuildingManagement.Attribute.entries.toDescriptorMap()

  /**
   * activeBuildingNotices is the only nullable cast, so a missing or null entry becomes null. The
   * other five fields must be present and non-null or their cast fails, and the generic list casts
   * check only the List type.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    return BuildingManagementTrait.AttributesImpl(
      activeBuildingNotices = fields[BuildingManagement.Attribute.activeBuildingNotices] as List<String>?,
      generatedCommandList = fields[BuildingManagement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[BuildingManagement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[BuildingManagement.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[BuildingManagement.Attribute.featureMap] as BuildingManagementTrait.Feature,
      clusterRevision = fields[BuildingManagement.Attribute.clusterRevision] as UShort,
    )
  }
}

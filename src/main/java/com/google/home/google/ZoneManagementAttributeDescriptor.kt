/*
 * Builds the ZoneManagement trait's attribute snapshot from a map of decoded attribute values,
 * using a descriptor map keyed by attribute tag that is computed once per instance.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.ZoneManagement
import com.google.home.matter.standard.ZoneManagementTrait
import com.google.home.toDescriptorMap
import kotlin.UShort

/** Descriptor for managing the fields needed to build an Attributes struct. */
internal class ZoneManagementAttributeDescriptor : StructDescriptor {
  /**
   * Built from the ZoneManagement.Attribute entries, which are the same keys toStruct reads back.
   */
  private val descriptorMap: Map<UInt, Field> =
    ZoneManagement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only zones and twoDCartesianMax are cast to nullable types and may be absent; the two
    // command lists, the attribute list, the feature map and the cluster revision must be present,
    // or their casts throw.
    return ZoneManagementTrait.AttributesImpl(
      zones = fields[ZoneManagement.Attribute.zones] as List<ZoneManagementTrait.ZoneInformationStruct>?,
      twoDCartesianMax = fields[ZoneManagement.Attribute.twoDCartesianMax] as ZoneManagementTrait.TwoDCartesianVertexStruct?,
      generatedCommandList = fields[ZoneManagement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[ZoneManagement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ZoneManagement.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ZoneManagement.Attribute.featureMap] as ZoneManagementTrait.Feature,
      clusterRevision = fields[ZoneManagement.Attribute.clusterRevision] as UShort,
    )
  }
}

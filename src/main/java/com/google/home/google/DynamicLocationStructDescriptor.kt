/*
 * Describes the DynamicLocation attribute struct for generic field access, and rebuilds a
 * DynamicLocationTrait.AttributesImpl from a map of Field to value.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** StructDescriptor for the DynamicLocation cluster attributes. */
@OptIn(HomeExperimentalApi::class)
public class DynamicLocationStructDescriptor : StructDescriptor {

  /**
   * Tag-to-Field entries are built from every DynamicLocation.Attribute entry through
   * toDescriptorMap.
   */
  override val fields: Map<UInt, Field> = DynamicLocation.Attribute.entries.toDescriptorMap()

  /**
   * Values are looked up by Field, not by tag. An absent key for any of the four String? fields
   * becomes null, but a missing value for the list, featureMap or clusterRevision fields makes the
   * non-null cast throw.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct = DynamicLocationTrait.AttributesImpl(
    dockedDeviceId = fields[DynamicLocation.Attribute.dockedDeviceId] as String?,
    dockedDeviceRoomId = fields[DynamicLocation.Attribute.dockedDeviceRoomId] as String?,
    previousDockedDeviceRoomId = fields[DynamicLocation.Attribute.previousDockedDeviceRoomId] as String?,
    dockedDeviceStructureId = fields[DynamicLocation.Attribute.dockedDeviceStructureId] as String?,
    generatedCommandList = fields[DynamicLocation.Attribute.generatedCommandList] as List<UInt>,
    acceptedCommandList = fields[DynamicLocation.Attribute.acceptedCommandList] as List<UInt>,
    attributeList = fields[DynamicLocation.Attribute.attributeList] as List<UInt>,
    featureMap = fields[DynamicLocation.Attribute.featureMap] as DynamicLocationTrait.Feature,
    clusterRevision = fields[DynamicLocation.Attribute.clusterRevision] as UShort
  )
}

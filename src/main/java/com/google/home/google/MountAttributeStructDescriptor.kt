/*
 * Decodes Mount attribute values into a MountTrait.AttributesImpl. descriptorMap maps each
 * Mount.Attribute tag to its Field. toStruct then reads the decoded values back by Field and casts
 * them in the constructor's argument order.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Helper class for decoding cluster attributes. Only used internally during decoding.
 *
 * <p>This class builds a map of the supported fields and their associated decoder
 */
internal class MountAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = Mount.Attribute.entries.toDescriptorMap()

  override val fields = descriptorMap

  /**
   * Trait attributes cast to nullable types, so an absent one becomes null. A missing global
   * attribute fails its non-null cast and throws. List casts check only the list, not its
   * elements.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    MountTrait.AttributesImpl(
      fields[Mount.Attribute.mountState] as MountTrait.MountStateEnum?,
      fields[Mount.Attribute.mountDetectionType] as MountTrait.MountDetectionTypeEnum?,
      fields[Mount.Attribute.mountTypeName] as String?,
      fields[Mount.Attribute.mountTypeOverride] as MountTrait.MountTypeOverrideEnum?,
      fields[Mount.Attribute.generatedCommandList] as List<UInt>,
      fields[Mount.Attribute.acceptedCommandList] as List<UInt>,
      fields[Mount.Attribute.attributeList] as List<UInt>,
      fields[Mount.Attribute.featureMap] as MountTrait.Feature,
      fields[Mount.Attribute.clusterRevision] as UShort,
    )
}

/*
 * Rebuilds the Groups cluster's attribute set from a map of field values, using a field lookup
 * built once per instance from the Groups.Attribute entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class GroupsAttributeStructDescriptor : StructDescriptor {

  private val fieldDescriptors: Map<UInt, Field> =
    Groups.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only nameSupport is cast to a nullable type, so only it may be absent. Every other attribute
    // must be present, and the List<UInt> casts check only that the value is a List, not its
    // elements.
    return GroupsTrait.AttributesImpl(
      nameSupport =
        fields[Groups.Attribute.nameSupport] as GroupsTrait.NameSupportBitmap?,
      generatedCommandList =
        fields[Groups.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[Groups.Attribute.acceptedCommandList] as List<UInt>,
      attributeList =
        fields[Groups.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[Groups.Attribute.featureMap] as GroupsTrait.Feature,
      clusterRevision =
        fields[Groups.Attribute.clusterRevision] as UShort,
    )
  }
}

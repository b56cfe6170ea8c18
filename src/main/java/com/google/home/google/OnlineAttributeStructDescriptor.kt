/*
 * Maps the Online attribute entries to fields and rebuilds the trait's attribute set from decoded
 * values. The descriptor map is built once from Online.Attribute.entries. toStruct reads six
 * entries into AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal object OnlineAttributeStructDescriptor : StructDescriptor {

  private val descriptorMap = Online.Attribute.entries.toDescriptorMap()
  @HomeExperimentalApi
  override val fields get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    OnlineTrait.AttributesImpl(
      isOnline =
        fields[Online.Attribute.isOnline] as Boolean?,
      generatedCommandList =
        fields[Online.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[Online.Attribute.acceptedCommandList] as List<UInt>,
      attributeList =
        fields[Online.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[Online.Attribute.featureMap] as OnlineTrait.Feature,
      clusterRevision =
        fields[Online.Attribute.clusterRevision] as UShort
    )
}

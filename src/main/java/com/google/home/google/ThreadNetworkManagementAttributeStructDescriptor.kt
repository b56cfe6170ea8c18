/*
 * Describes the ThreadNetworkManagement attribute set as a struct. fields maps each Attribute
 * entry to a descriptor, and toStruct rebuilds an AttributesImpl from a map keyed by those same
 * entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.ThreadNetworkManagementTrait.AttributesImpl
import com.google.home.google.ThreadNetworkManagementTrait.Feature
import com.google.home.toDescriptorMap

class ThreadNetworkManagementAttributeStructDescriptor : StructDescriptor {
  /**
   * Derived from all Attribute entries, so adding an entry changes which keys toStruct can be
   * given.
   */
  override val fields = ThreadNetworkManagement.Attribute.entries.toDescriptorMap()

  /**
   * Only activeNetworkInfo is cast to a nullable type. A missing or null value under any other key
   * makes its non-null cast fail, and so does a value of another type.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    AttributesImpl(
      activeNetworkInfo =
        fields[ThreadNetworkManagement.Attribute.activeNetworkInfo]
            as ThreadNetworkManagementTrait.NetworkInfo?,
      generatedCommandList =
        fields[ThreadNetworkManagement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[ThreadNetworkManagement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ThreadNetworkManagement.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ThreadNetworkManagement.Attribute.featureMap] as Feature,
      clusterRevision = fields[ThreadNetworkManagement.Attribute.clusterRevision] as UShort,
    )
}

/*
 * Describes the AccountLogin cluster's attribute struct: its fields keyed by tag, and how a map of
 * field values becomes an attributes object.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class AccountLoginAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance, so each read of fields returns this same map.
   */
  private val descriptorMap = AccountLogin.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Each value is cast to its attribute type, so a missing or wrongly typed entry throws at its
   * cast.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    AccountLoginTrait.AttributesImpl(
      @Suppress("UNCHECKED_CAST")
      (fields[AccountLogin.Attribute.generatedCommandList] as List<UInt>),
      @Suppress("UNCHECKED_CAST")
      (fields[AccountLogin.Attribute.acceptedCommandList] as List<UInt>),
      @Suppress("UNCHECKED_CAST")
      (fields[AccountLogin.Attribute.attributeList] as List<UInt>),
      (fields[AccountLogin.Attribute.featureMap] as AccountLoginTrait.Feature),
      (fields[AccountLogin.Attribute.clusterRevision] as UShort),
    )
}

/*
 * Rebuilds a ProxyConfiguration attributes struct from a field map, and the descriptor's fields
 * are keyed by every ProxyConfiguration.Attribute entry.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * The List casts are unchecked, so their element types are not verified at runtime.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ProxyConfigurationAttributeStructDescriptor : StructDescriptor {
  override val fields = ProxyConfiguration.Attribute.entries.toDescriptorMap()

  /**
   * Each value is fetched by its attribute key and cast to a non-null type, so an absent or null
   * entry throws instead of yielding a default.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ProxyConfigurationTrait.AttributesImpl(
      generatedCommandList =
        fields.get(ProxyConfiguration.Attribute.generatedCommandList) as List<kotlin.UInt>,
      acceptedCommandList =
        fields.get(ProxyConfiguration.Attribute.acceptedCommandList) as List<kotlin.UInt>,
      attributeList =
        fields.get(ProxyConfiguration.Attribute.attributeList) as List<kotlin.UInt>,
      featureMap =
        fields.get(ProxyConfiguration.Attribute.featureMap) as ProxyConfigurationTrait.Feature,
      clusterRevision = fields.get(ProxyConfiguration.Attribute.clusterRevision) as kotlin.UShort,
    )
}

/*
 * Rebuilds a ProxyDiscoveryTrait.AttributesImpl from a field map keyed by ProxyDiscovery.Attribute
 * entries, the same entries that make up fields.
 */
package com.google.home.matter.standard

import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class ProxyDiscoveryAttributeStructDescriptor : StructDescriptor {
  override val fields = ProxyDiscovery.Attribute.entries.toDescriptorMap()

  /**
   * Each value is cast to a non-null type, so a missing key makes the cast throw. The List<UInt>
   * casts are unchecked and do not verify element types.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, *>) =
    ProxyDiscoveryTrait.AttributesImpl(
      generatedCommandList =
        fields[ProxyDiscovery.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[ProxyDiscovery.Attribute.acceptedCommandList] as List<UInt>,
      attributeList =
        fields[ProxyDiscovery.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ProxyDiscovery.Attribute.featureMap] as ProxyDiscoveryTrait.Feature,
      clusterRevision = fields[ProxyDiscovery.Attribute.clusterRevision] as UShort,
    )
}

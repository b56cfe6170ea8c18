/*
 * Rebuilds a PowerSourceConfiguration attribute struct from decoded values. `fields` is built from
 * every PowerSourceConfiguration.Attribute entry, and toStruct casts each looked-up value to the
 * matching constructor parameter type.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class PowerSourceConfigurationAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    PowerSourceConfiguration.Attribute.entries.toDescriptorMap()

  /**
   * Only sources is optional and may be null. The other five values are cast as non-null, so if
   * any of them is absent or null the conversion throws.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    PowerSourceConfigurationTrait.AttributesImpl(
      sources = fields[PowerSourceConfiguration.Attribute.sources] as List<UShort>?,
      generatedCommandList = fields[PowerSourceConfiguration.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[PowerSourceConfiguration.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[PowerSourceConfiguration.Attribute.attributeList] as List<UInt>,
      featureMap = fields[PowerSourceConfiguration.Attribute.featureMap] as PowerSourceConfigurationTrait.Feature,
      clusterRevision = fields[PowerSourceConfiguration.Attribute.clusterRevision] as UShort,
    )
}

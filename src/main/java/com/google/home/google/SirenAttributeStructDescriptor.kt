/*
 * Maps the Siren attributes to field descriptors and rebuilds a SirenTrait attributes struct from
 * a map of decoded field values. The fields property exposes the lookup table, and toStruct reads
 * each value back by its Siren.Attribute key.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class SirenAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance from every Siren.Attribute entry, and returned unchanged by fields on
   * each access.
   */
  private val descriptorMap: Map<UInt, Field> = Siren.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * The five siren values may be missing or null. The three command and attribute lists,
   * featureMap and clusterRevision must be present and non-null, because a null fails their
   * non-nullable casts.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    SirenTrait.AttributesImpl(
      sirenCapabilities = fields[Siren.Attribute.sirenCapabilities] as SirenTrait.SirenCapabilitiesStruct?,
      sirenEnabled = fields[Siren.Attribute.sirenEnabled] as Boolean?,
      sirenMode = fields[Siren.Attribute.sirenMode] as SirenTrait.SirenModeEnum?,
      sirenActive = fields[Siren.Attribute.sirenActive] as Boolean?,
      sirenEndTimestampSeconds = fields[Siren.Attribute.sirenEndTimestampSeconds] as UInt?,
      generatedCommandList = fields[Siren.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Siren.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Siren.Attribute.attributeList] as List<UInt>,
      featureMap = fields[Siren.Attribute.featureMap] as SirenTrait.Feature,
      clusterRevision = fields[Siren.Attribute.clusterRevision] as UShort,
    )
}

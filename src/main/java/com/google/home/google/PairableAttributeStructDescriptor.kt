/*
 * Maps Pairable attribute ids to fields and rebuilds a PairableTrait attribute struct from a
 * field-to-value map. The id map is built once per descriptor from the Pairable.Attribute entries
 * and is served by fields. In toStruct only openForPairing may be absent or null; a missing or
 * mistyped value for any other field makes its cast throw.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class PairableAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap = Pairable.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /** Type-safe converter from field map to struct */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    PairableTrait.AttributesImpl(
      openForPairing = fields[Pairable.Attribute.openForPairing] as Boolean?,
      generatedCommandList = fields[Pairable.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Pairable.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Pairable.Attribute.attributeList] as List<UInt>,
      featureMap = fields[Pairable.Attribute.featureMap] as PairableTrait.Feature,
      clusterRevision = fields[Pairable.Attribute.clusterRevision] as UShort,
    )
}

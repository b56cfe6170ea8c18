/*
 * Describes the ConsumesIntelligenceEvents attribute struct for generic access. The fields
 * property maps each Attribute entry by its tag, and toStruct rebuilds an AttributesImpl from a
 * map keyed by those same fields.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.ConsumesIntelligenceEvents.Attribute
import com.google.home.google.ConsumesIntelligenceEventsTrait.AttributesImpl
import com.google.home.google.ConsumesIntelligenceEventsTrait.Feature
import com.google.home.toDescriptorMap

/** Generated struct descriptor for Attributes. */
class ConsumesIntelligenceEventsAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Attribute.entries.toDescriptorMap()

  /**
   * Only consumesHomeAwayEvents may be absent from the map. Every other entry is cast to a
   * non-null type, so a missing entry for any of them throws during the cast.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    AttributesImpl(
      fields[Attribute.consumesHomeAwayEvents] as Boolean?,
      fields[Attribute.generatedCommandList] as List<UInt>,
      fields[Attribute.acceptedCommandList] as List<UInt>,
      fields[Attribute.attributeList] as List<UInt>,
      fields[Attribute.featureMap] as Feature,
      fields[Attribute.clusterRevision] as UShort,
    )
}

/*
 * Describes the fields of SimplifiedOnOff attributes and builds an attribute struct from a
 * field-to-value map. The descriptor map is computed once per instance from the Attribute entries.
 * toStruct looks up each field and casts it to the property type of
 * SimplifiedOnOffTrait.AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Struct descriptor of the [SimplifiedOnOff.Attribute] fields. */
public class SimplifiedOnOffAttributeDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = SimplifiedOnOff.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Only onOff may be missing or null. For every other field, a missing key yields null, and
   * casting null to a non-null type throws; a value of the wrong type also fails the cast.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct = SimplifiedOnOffTrait.AttributesImpl(
      onOff = fields[SimplifiedOnOff.Attribute.onOff] as SimplifiedOnOffTrait.OnOffEnum?,

      generatedCommandList = fields[SimplifiedOnOff.Attribute.generatedCommandList] as List<UInt>,

      acceptedCommandList = fields[SimplifiedOnOff.Attribute.acceptedCommandList] as List<UInt>,

      attributeList = fields[SimplifiedOnOff.Attribute.attributeList] as List<UInt>,

      featureMap = fields[SimplifiedOnOff.Attribute.featureMap] as SimplifiedOnOffTrait.Feature,

      clusterRevision = fields[SimplifiedOnOff.Attribute.clusterRevision] as UShort,
    )
}

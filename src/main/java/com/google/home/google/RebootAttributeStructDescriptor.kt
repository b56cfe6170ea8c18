/*
 * Maps the Reboot trait's attributes to field descriptors and rebuilds a
 * RebootTrait.AttributesImpl from a map of fields to values, casting each entry to its expected
 * type.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

@Suppress("MaximumLineLength")
internal class RebootAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Reboot.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing key yields null, and casting null to any of these non-null types throws, so the
    // map must hold all five fields.
    return RebootTrait.AttributesImpl(
     generatedCommandList = fields[Reboot.Attribute.generatedCommandList] as List<UInt>,
     acceptedCommandList = fields[Reboot.Attribute.acceptedCommandList] as List<UInt>,
     attributeList = fields[Reboot.Attribute.attributeList] as List<UInt>,
     featureMap = fields[Reboot.Attribute.featureMap] as RebootTrait.Feature,
     clusterRevision = fields[Reboot.Attribute.clusterRevision] as UShort
    )
  }
}

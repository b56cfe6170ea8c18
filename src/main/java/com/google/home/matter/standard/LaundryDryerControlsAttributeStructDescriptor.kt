/*
 * Turns a map of Laundry Dryer Controls attribute fields into a struct: fields lists the cluster's
 * Attribute entries keyed by tag, and toStruct reads each entry back out of a Field-keyed map. It
 * casts each value to its Kotlin type and passes all seven values to AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.LaundryDryerControls.Attribute
import com.google.home.matter.standard.LaundryDryerControlsTrait.AttributesImpl
import com.google.home.matter.standard.LaundryDryerControlsTrait.DrynessLevelEnum
import com.google.home.matter.standard.LaundryDryerControlsTrait.Feature
import com.google.home.toDescriptorMap

/** [StructDescriptor] implementation for Attribute fields in Cluster Laundry Dryer Controls */
internal class LaundryDryerControlsAttributeStructDescriptor() : StructDescriptor {
  override val fields: Map<UInt, Field> = Attribute.entries.toDescriptorMap()

  @Suppress("KDocMissingDocumentation", "UNCHECKED_CAST")
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only the two dryness-level values are cast as nullable. If any of the five remaining entries
    // is missing or null, its non-null cast throws.
    val supportedDrynessLevels = fields[Attribute.supportedDrynessLevels] as List<DrynessLevelEnum>?
    val selectedDrynessLevel = fields[Attribute.selectedDrynessLevel] as DrynessLevelEnum?
    val generatedCommandList = fields[Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Attribute.attributeList] as List<UInt>
    val featureMap = fields[Attribute.featureMap] as Feature
    val clusterRevision = fields[Attribute.clusterRevision] as UShort
    // The arguments are positional, so their order must match the AttributesImpl constructor.
    return AttributesImpl(
      supportedDrynessLevels,
      selectedDrynessLevel,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}

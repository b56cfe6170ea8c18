/*
 * Describes the EnergyPrograms attribute fields and rebuilds an attributes struct from a map of
 * field values.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

/** [StructDescriptor] for [EnergyPrograms.Attribute] fields and fields recursively in the structs. */
internal object EnergyProgramsAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once, when the object is first used, from every EnergyPrograms.Attribute entry.
   */
  override val fields: Map<UInt, Field> = EnergyPrograms.Attribute.entries.toDescriptorMap()

  /**
   * Each value is looked up by its attribute key and cast. The three program lists are cast as
   * nullable, so a missing entry gives null. The command lists, attribute list, feature map and
   * cluster revision must be present, because casting a missing value to their non-null types
   * throws.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    EnergyProgramsTrait.AttributesImpl(
      enrolledEnergyPrograms = fields[EnergyPrograms.Attribute.enrolledEnergyPrograms]
        as List<EnergyProgramsTrait.EnrolledEnergyProgramStruct>?,
      activeEnergyPrograms = fields[EnergyPrograms.Attribute.activeEnergyPrograms]
        as List<EnergyProgramsTrait.ActiveEnergyProgramStruct>?,
      scheduledEnergyProgramEvents = fields[EnergyPrograms.Attribute.scheduledEnergyProgramEvents]
        as List<EnergyProgramsTrait.ScheduledEnergyProgramEventStruct>?,
      generatedCommandList = fields[EnergyPrograms.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[EnergyPrograms.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[EnergyPrograms.Attribute.attributeList] as List<UInt>,
      featureMap = fields[EnergyPrograms.Attribute.featureMap] as EnergyProgramsTrait.Feature,
      clusterRevision = fields[EnergyPrograms.Attribute.clusterRevision] as UShort,
    )
}

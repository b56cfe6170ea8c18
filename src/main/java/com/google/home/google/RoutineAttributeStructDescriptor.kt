/*
 * Turns decoded Routine attribute fields into a typed attributes struct: fields is built from
 * every Routine.Attribute entry, and toStruct casts each of the five looked-up values to its
 * declared type to build RoutineTrait.AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal class RoutineAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Routine.Attribute.entries.toDescriptorMap()

  /**
   * A missing key yields null, and each non-null cast then throws, so all five fields must be
   * present.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      RoutineTrait.AttributesImpl(
          generatedCommandList = fields[Routine.Attribute.generatedCommandList] as List<UInt>,
          acceptedCommandList = fields[Routine.Attribute.acceptedCommandList] as List<UInt>,
          attributeList = fields[Routine.Attribute.attributeList] as List<UInt>,
          featureMap = fields[Routine.Attribute.featureMap] as RoutineTrait.Feature,
          clusterRevision = fields[Routine.Attribute.clusterRevision] as UShort,
      )
}

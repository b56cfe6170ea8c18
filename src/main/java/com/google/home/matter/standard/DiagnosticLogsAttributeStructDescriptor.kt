/*
 * Turns decoded attribute values for the diagnostic logs cluster into an AttributesImpl. The field
 * map built from the Attribute entries lets a generic decoder find each field by its tag. toStruct
 * then casts the five global attributes into place.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.DiagnosticLogs.Attribute
import com.google.home.matter.standard.DiagnosticLogsTrait.AttributesImpl
import com.google.home.matter.standard.DiagnosticLogsTrait.Feature
import com.google.home.toDescriptorMap

internal class DiagnosticLogsAttributeStructDescriptor : StructDescriptor {

  private val fieldMap = Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every cast here is non-nullable, so each of the five attributes must be present; the list
    // casts check only for a List and not its element type.
    val generatedCommandList = fields[Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Attribute.attributeList] as List<UInt>
    val featureMap = fields[Attribute.featureMap] as Feature
    val clusterRevision = fields[Attribute.clusterRevision] as UShort

    return AttributesImpl(
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}

/*
 * Turns a map of decoded Record fields into a RecordTrait.AttributesImpl snapshot. The fields
 * property maps each Record.Attribute id to its descriptor, and toStruct reads values back by
 * those same Field keys.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

// Internal implementation of [StructDescriptor] for attributes of [Record].
internal class RecordStructDescriptor : StructDescriptor {
  private val fieldDescriptors = Record.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only isCurrentlyRecording is cast as nullable, so a missing entry becomes null. The
    // remaining casts are non-null, so a missing key or a value of the wrong type throws; the List
    // element types are not checked by the cast.
    val isCurrentlyRecording = fields[Record.Attribute.isCurrentlyRecording] as Boolean?
    val generatedCommandList =
      fields[Record.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList =
      fields[Record.Attribute.acceptedCommandList] as List<UInt>
    val attributeList =
      fields[Record.Attribute.attributeList] as List<UInt>
    val featureMap =
      fields[Record.Attribute.featureMap] as RecordTrait.Feature
    val clusterRevision =
      fields[Record.Attribute.clusterRevision] as UShort

    // Arguments are positional and must follow the AttributesImpl parameter order.
    return RecordTrait.AttributesImpl(
      isCurrentlyRecording,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}

/*
 * Rebuilds a RecordingModeTrait.AttributesImpl snapshot from decoded field values. It uses the
 * descriptor map built from every RecordingMode.Attribute entry. Callers look up Field objects
 * through fields, fill a Field-to-value map, and pass it to toStruct.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

// Internal implementation of [StructDescriptor] for attributes of [RecordingMode].
internal class RecordingModeStructDescriptor : StructDescriptor {
  private val fieldDescriptors = RecordingMode.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The three recording-mode values are cast as nullable, so an absent key yields null instead
    // of an error. The element type UByte inside the lists is not verified at this point.
    val supportedRecordingModes = fields[RecordingMode.Attribute.supportedRecordingModes] as List<UByte>?
    val availableRecordingModes = fields[RecordingMode.Attribute.availableRecordingModes] as List<UByte>?
    val selectedRecordingMode = fields[RecordingMode.Attribute.selectedRecordingMode] as UByte?
    val generatedCommandList =
      fields[RecordingMode.Attribute.generatedCommandList] as List<UInt>
    // The command and attribute lists, featureMap and clusterRevision use non-null casts, so a
    // missing or null entry throws here.
    val acceptedCommandList =
      fields[RecordingMode.Attribute.acceptedCommandList] as List<UInt>
    val attributeList =
      fields[RecordingMode.Attribute.attributeList] as List<UInt>
    val featureMap =
      fields[RecordingMode.Attribute.featureMap] as RecordingModeTrait.Feature
    val clusterRevision =
      fields[RecordingMode.Attribute.clusterRevision] as UShort

    // Arguments are passed positionally, so their order must match the AttributesImpl constructor.
    return RecordingModeTrait.AttributesImpl(
      supportedRecordingModes,
      availableRecordingModes,
      selectedRecordingMode,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}

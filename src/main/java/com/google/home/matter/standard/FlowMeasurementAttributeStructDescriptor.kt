/*
 * Turns a map of FlowMeasurement attribute fields into a FlowMeasurementTrait.AttributesImpl
 * struct. The descriptor builds its field table once from the attribute enum, and toStruct reads
 * each value back by its Field key and casts it to the type that the struct expects.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Descriptor for the Attribute struct.
 */
class FlowMeasurementAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor from every FlowMeasurement.Attribute entry, and returned unchanged
   * by the fields getter.
   */
  private val fieldsByTag =
    FlowMeasurement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldsByTag

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The four measurement values use nullable casts, so a missing key gives null. The three
    // lists, featureMap and clusterRevision use non-null casts, so a missing or null entry throws.
    // The List casts check only for List, not the UInt elements, because of erasure.
    return FlowMeasurementTrait.AttributesImpl(
      measuredValue = fields[FlowMeasurement.Attribute.measuredValue] as UShort?,
      minMeasuredValue = fields[FlowMeasurement.Attribute.minMeasuredValue] as UShort?,
      maxMeasuredValue = fields[FlowMeasurement.Attribute.maxMeasuredValue] as UShort?,
      tolerance = fields[FlowMeasurement.Attribute.tolerance] as UShort?,
      generatedCommandList = (fields[FlowMeasurement.Attribute.generatedCommandList] as List<UInt>),
      acceptedCommandList = (fields[FlowMeasurement.Attribute.acceptedCommandList] as List<UInt>),
      attributeList = (fields[FlowMeasurement.Attribute.attributeList] as List<UInt>),
      featureMap = (fields[FlowMeasurement.Attribute.featureMap] as FlowMeasurementTrait.Feature),
      clusterRevision = (fields[FlowMeasurement.Attribute.clusterRevision] as UShort),
    )
  }
}

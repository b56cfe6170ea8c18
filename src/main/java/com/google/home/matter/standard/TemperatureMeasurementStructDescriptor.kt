/*
 * Turns a map of fields into a TemperatureMeasurement attributes struct. The field descriptors are
 * built once from the Attribute entries and returned unchanged by fields. toStruct reads each
 * attribute's value by its key and casts it into an AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] implementation for TemperatureMeasurement struct with [Field]s
 * based on the given [TemperatureMeasurement.Attribute] mapping to the [TemperatureMeasurementTrait].
 */
internal class TemperatureMeasurementStructDescriptor : StructDescriptor {

  /**
   * Computed once when the descriptor is constructed, so every read of fields returns this same
   * map.
   */
  private val descriptorMap: Map<UInt, Field> =
    TemperatureMeasurement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * The four measurement values are cast to nullable types, so a missing key gives null. The
   * lists, featureMap and clusterRevision are cast to non-null types, so a missing entry throws
   * here.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    TemperatureMeasurementTrait.AttributesImpl(
      measuredValue = fields[TemperatureMeasurement.Attribute.measuredValue] as Short?,
      minMeasuredValue = fields[TemperatureMeasurement.Attribute.minMeasuredValue] as Short?,
      maxMeasuredValue = fields[TemperatureMeasurement.Attribute.maxMeasuredValue] as Short?,
      tolerance = fields[TemperatureMeasurement.Attribute.tolerance] as UShort?,
      generatedCommandList = fields[TemperatureMeasurement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[TemperatureMeasurement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[TemperatureMeasurement.Attribute.attributeList] as List<UInt>,
      featureMap = fields[TemperatureMeasurement.Attribute.featureMap] as TemperatureMeasurementTrait.Feature,
      clusterRevision =
        fields[TemperatureMeasurement.Attribute.clusterRevision] as UShort,
    )
}

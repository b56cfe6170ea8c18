/*
 * Builds the attribute struct of the electrical energy measurement cluster from a map of decoded
 * field values. The field table comes from the Attribute enum entries. toStruct reads each entry
 * back out of the supplied map and casts it to the type the AttributesImpl constructor expects.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for
 * [com.google.home.matter.standard.ElectricalEnergyMeasurement.Attribute].
 */
internal class ElectricalEnergyMeasurementAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance from every Attribute entry and keyed by UInt, so lookups by number
   * resolve to the same Field objects that toStruct later uses as keys into its input map.
   */
  override val fields: Map<UInt, Field> =
    ElectricalEnergyMeasurement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The six measurement values use nullable casts and become null when their entry is absent.
    // The three lists, featureMap and clusterRevision use non-null casts, so a missing or null
    // entry there throws instead of building the struct. The List casts check only that the value
    // is a List, not the type of its elements.
    return ElectricalEnergyMeasurementTrait.AttributesImpl(
      accuracy = fields[ElectricalEnergyMeasurement.Attribute.accuracy] as ElectricalEnergyMeasurementTrait.MeasurementAccuracyStruct?,
      cumulativeEnergyImported = fields[ElectricalEnergyMeasurement.Attribute.cumulativeEnergyImported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?,
      cumulativeEnergyExported = fields[ElectricalEnergyMeasurement.Attribute.cumulativeEnergyExported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?,
      periodicEnergyImported = fields[ElectricalEnergyMeasurement.Attribute.periodicEnergyImported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?,
      periodicEnergyExported = fields[ElectricalEnergyMeasurement.Attribute.periodicEnergyExported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?,
      cumulativeEnergyReset = fields[ElectricalEnergyMeasurement.Attribute.cumulativeEnergyReset] as ElectricalEnergyMeasurementTrait.CumulativeEnergyResetStruct?,
      generatedCommandList = fields[ElectricalEnergyMeasurement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[ElectricalEnergyMeasurement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ElectricalEnergyMeasurement.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ElectricalEnergyMeasurement.Attribute.featureMap] as ElectricalEnergyMeasurementTrait.Feature,
      clusterRevision = fields[ElectricalEnergyMeasurement.Attribute.clusterRevision] as UShort,
    )
  }
}

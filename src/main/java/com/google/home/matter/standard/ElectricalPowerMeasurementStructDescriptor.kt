/*
 * Describes the ElectricalPowerMeasurement attribute set as a StructDescriptor. It exposes one
 * Field per Attribute entry, keyed by UInt, and rebuilds the attributes object from a map of those
 * Fields. toStruct reads each attribute from the map by key and casts it to its declared Kotlin
 * type. Measurement attributes are nullable and may be absent from the map. The command lists,
 * attributeList, featureMap and clusterRevision must be present. All values are passed by name
 * into ElectricalPowerMeasurementTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.ElectricalPowerMeasurementTrait.Feature
import com.google.home.matter.standard.ElectricalPowerMeasurementTrait.HarmonicMeasurementStruct
import com.google.home.matter.standard.ElectricalPowerMeasurementTrait.MeasurementAccuracyStruct
import com.google.home.matter.standard.ElectricalPowerMeasurementTrait.MeasurementRangeStruct
import com.google.home.matter.standard.ElectricalPowerMeasurementTrait.PowerModeEnum
import com.google.home.toDescriptorMap

/**
 * OptIn lets this class use members marked with these experimental annotations without making its
 * own callers opt in.
 */
@OptIn(HomeExperimentalApi::class, HomeExperimentalGenericApi::class)
public class ElectricalPowerMeasurementStructDescriptor() : StructDescriptor {
  /**
   * Built once per descriptor instance from every Attribute entry.
   */
  private val descriptorMap: Map<UInt, Field> =
      ElectricalPowerMeasurement.Attribute.entries.toDescriptorMap()

  /**
   * Exposes the same map object built above, so no further work happens when fields is read.
   */
  public override val fields: Map<UInt, Field> = descriptorMap

  /**
   * A key missing from the map reads as null, and casting null to a nullable type succeeds, so an
   * absent measurement attribute becomes a null field. A present value of the wrong class throws
   * ClassCastException. The List casts are unchecked because of generic erasure, so a wrong
   * element type only fails later, when an element is used.
   */
  @HomeExperimentalApi
  public override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val powerMode: PowerModeEnum? =
        fields[ElectricalPowerMeasurement.Attribute.powerMode] as PowerModeEnum?
    val numberOfMeasurementTypes: UByte? =
        fields[ElectricalPowerMeasurement.Attribute.numberOfMeasurementTypes] as UByte?
    val accuracy: List<MeasurementAccuracyStruct>? =
        fields[ElectricalPowerMeasurement.Attribute.accuracy] as List<MeasurementAccuracyStruct>?
    val ranges: List<MeasurementRangeStruct>? =
        fields[ElectricalPowerMeasurement.Attribute.ranges] as List<MeasurementRangeStruct>?
    val voltage: Long? = fields[ElectricalPowerMeasurement.Attribute.voltage] as Long?
    val activeCurrent: Long? = fields[ElectricalPowerMeasurement.Attribute.activeCurrent] as Long?
    val reactiveCurrent: Long? =
        fields[ElectricalPowerMeasurement.Attribute.reactiveCurrent] as Long?
    val apparentCurrent: Long? =
        fields[ElectricalPowerMeasurement.Attribute.apparentCurrent] as Long?
    val activePower: Long? = fields[ElectricalPowerMeasurement.Attribute.activePower] as Long?
    val reactivePower: Long? = fields[ElectricalPowerMeasurement.Attribute.reactivePower] as Long?
    val apparentPower: Long? = fields[ElectricalPowerMeasurement.Attribute.apparentPower] as Long?
    val rmsVoltage: Long? = fields[ElectricalPowerMeasurement.Attribute.rmsVoltage] as Long?
    val rmsCurrent: Long? = fields[ElectricalPowerMeasurement.Attribute.rmsCurrent] as Long?
    val rmsPower: Long? = fields[ElectricalPowerMeasurement.Attribute.rmsPower] as Long?
    val frequency: Long? = fields[ElectricalPowerMeasurement.Attribute.frequency] as Long?
    val harmonicCurrents: List<HarmonicMeasurementStruct>? =
        fields[ElectricalPowerMeasurement.Attribute.harmonicCurrents] as
            List<HarmonicMeasurementStruct>?
    val harmonicPhases: List<HarmonicMeasurementStruct>? =
        fields[ElectricalPowerMeasurement.Attribute.harmonicPhases] as
            List<HarmonicMeasurementStruct>?
    val powerFactor: Long? = fields[ElectricalPowerMeasurement.Attribute.powerFactor] as Long?
    val neutralCurrent: Long? = fields[ElectricalPowerMeasurement.Attribute.neutralCurrent] as
        Long?
    val generatedCommandList: List<UInt> =
        fields[ElectricalPowerMeasurement.Attribute.generatedCommandList] as List<UInt>
    // Starting with generatedCommandList above, the casts are to non-null types. If any of these
    // keys is missing or holds null, the cast throws and no struct is built.
    val acceptedCommandList: List<UInt> =
        fields[ElectricalPowerMeasurement.Attribute.acceptedCommandList] as List<UInt>
    val attributeList: List<UInt> =
        fields[ElectricalPowerMeasurement.Attribute.attributeList] as List<UInt>
    // featureMap must already be a Feature value in the map; raw numbers are not converted here.
    val featureMap: Feature = fields[ElectricalPowerMeasurement.Attribute.featureMap] as Feature
    val clusterRevision: UShort =
        fields[ElectricalPowerMeasurement.Attribute.clusterRevision] as UShort
    // Named arguments bind each local to the parameter with the same name, so the order of the
    // reads above does not affect the result.
    return ElectricalPowerMeasurementTrait.AttributesImpl(powerMode=powerMode,
        numberOfMeasurementTypes=numberOfMeasurementTypes, accuracy=accuracy, ranges=ranges,
        voltage=voltage, activeCurrent=activeCurrent, reactiveCurrent=reactiveCurrent,
        apparentCurrent=apparentCurrent, activePower=activePower, reactivePower=reactivePower,
        apparentPower=apparentPower, rmsVoltage=rmsVoltage, rmsCurrent=rmsCurrent,
        rmsPower=rmsPower, frequency=frequency, harmonicCurrents=harmonicCurrents,
        harmonicPhases=harmonicPhases, powerFactor=powerFactor, neutralCurrent=neutralCurrent,
        generatedCommandList=generatedCommandList, acceptedCommandList=acceptedCommandList,
        attributeList=attributeList, featureMap=featureMap,
        clusterRevision=clusterRevision)
  }
}

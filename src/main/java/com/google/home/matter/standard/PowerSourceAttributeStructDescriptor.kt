/*
 * Rebuilds a PowerSource attribute struct from decoded values keyed by Field. The `fields`
 * property holds a descriptor for every PowerSource.Attribute entry. toStruct reads each of those
 * attributes back out of the supplied map and casts it to the type its constructor parameter
 * expects. Optional attributes come through as null when absent, but the five global attributes at
 * the end must be present.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class PowerSourceAttributeStructDescriptor : StructDescriptor {
  /**
   * Keyed by UInt and built from every PowerSource.Attribute entry. An entry added to that enum
   * shows up here, but its value only reaches the struct if toStruct is also given a matching
   * argument.
   */
  override val fields: Map<UInt, Field> = PowerSource.Attribute.entries.toDescriptorMap()

  /**
   * Most lookups use a nullable cast, so a missing key or a null value gives null. A value of the
   * wrong class throws ClassCastException, though the List casts only check that the value is a
   * List, because element types are erased at runtime. generatedCommandList, acceptedCommandList,
   * attributeList, featureMap and clusterRevision use non-null casts. If any of those five is
   * missing or null, the whole conversion throws instead of returning a partial struct.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    PowerSourceTrait.AttributesImpl(
      status = fields[PowerSource.Attribute.status] as PowerSourceTrait.PowerSourceStatusEnum?,
      order = fields[PowerSource.Attribute.order] as UByte?,
      description = fields[PowerSource.Attribute.description] as kotlin.String?,
      wiredAssessedInputVoltage = fields[PowerSource.Attribute.wiredAssessedInputVoltage] as UInt?,
      wiredAssessedInputFrequency = fields[PowerSource.Attribute.wiredAssessedInputFrequency] as UShort?,
      wiredCurrentType = fields[PowerSource.Attribute.wiredCurrentType] as PowerSourceTrait.WiredCurrentTypeEnum?,
      wiredAssessedCurrent = fields[PowerSource.Attribute.wiredAssessedCurrent] as UInt?,
      wiredNominalVoltage = fields[PowerSource.Attribute.wiredNominalVoltage] as UInt?,
      wiredMaximumCurrent = fields[PowerSource.Attribute.wiredMaximumCurrent] as UInt?,
      wiredPresent = fields[PowerSource.Attribute.wiredPresent] as kotlin.Boolean?,
      activeWiredFaults = fields[PowerSource.Attribute.activeWiredFaults] as List<PowerSourceTrait.WiredFaultEnum>?,
      batVoltage = fields[PowerSource.Attribute.batVoltage] as UInt?,
      batPercentRemaining = fields[PowerSource.Attribute.batPercentRemaining] as UByte?,
      batTimeRemaining = fields[PowerSource.Attribute.batTimeRemaining] as UInt?,
      batChargeLevel = fields[PowerSource.Attribute.batChargeLevel] as PowerSourceTrait.BatChargeLevelEnum?,
      batReplacementNeeded = fields[PowerSource.Attribute.batReplacementNeeded] as kotlin.Boolean?,
      batReplaceability = fields[PowerSource.Attribute.batReplaceability] as PowerSourceTrait.BatReplaceabilityEnum?,
      batPresent = fields[PowerSource.Attribute.batPresent] as kotlin.Boolean?,
      activeBatFaults = fields[PowerSource.Attribute.activeBatFaults] as List<PowerSourceTrait.BatFaultEnum>?,
      batReplacementDescription = fields[PowerSource.Attribute.batReplacementDescription] as kotlin.String?,
      batCommonDesignation = fields[PowerSource.Attribute.batCommonDesignation] as PowerSourceTrait.BatCommonDesignationEnum?,
      batAnsiDesignation = fields[PowerSource.Attribute.batAnsiDesignation] as kotlin.String?,
      batIecDesignation = fields[PowerSource.Attribute.batIecDesignation] as kotlin.String?,
      batApprovedChemistry = fields[PowerSource.Attribute.batApprovedChemistry] as PowerSourceTrait.BatApprovedChemistryEnum?,
      batCapacity = fields[PowerSource.Attribute.batCapacity] as UInt?,
      batQuantity = fields[PowerSource.Attribute.batQuantity] as UByte?,
      batChargeState = fields[PowerSource.Attribute.batChargeState] as PowerSourceTrait.BatChargeStateEnum?,
      batTimeToFullCharge = fields[PowerSource.Attribute.batTimeToFullCharge] as UInt?,
      batFunctionalWhileCharging = fields[PowerSource.Attribute.batFunctionalWhileCharging] as kotlin.Boolean?,
      batChargingCurrent = fields[PowerSource.Attribute.batChargingCurrent] as UInt?,
      activeBatChargeFaults = fields[PowerSource.Attribute.activeBatChargeFaults] as List<PowerSourceTrait.BatChargeFaultEnum>?,
      endpointList = fields[PowerSource.Attribute.endpointList] as List<UShort>?,
      generatedCommandList = fields[PowerSource.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[PowerSource.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[PowerSource.Attribute.attributeList] as List<UInt>,
      featureMap = fields[PowerSource.Attribute.featureMap] as PowerSourceTrait.Feature,
      clusterRevision = fields[PowerSource.Attribute.clusterRevision] as UShort,
    )
}

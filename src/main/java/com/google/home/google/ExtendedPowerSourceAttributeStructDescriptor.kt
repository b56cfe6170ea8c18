/*
 * Rebuilds the extended power source attributes from a map of decoded values keyed by Field. The
 * descriptor map built from the Attribute entries gives id-to-Field lookup through fields.
 * toStruct reads each entry, casts it and passes all fifteen values in order to
 * ExtendedPowerSourceTrait.AttributesImpl. The first ten power source values may be absent and are
 * cast to nullable types. The command lists, attribute list, feature map and cluster revision are
 * cast to non-null types, so a map that lacks any of them makes the conversion throw.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal class ExtendedPowerSourceAttributeStructDescriptor : StructDescriptor {
  /**
   * Created once per instance; the fields getter returns this same map each time.
   */
  private val descriptorMap: Map<UInt, Field> =
    ExtendedPowerSource.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing key and an explicit null both come out as null here, and AttributesImpl receives
    // that null unchanged.
    val energyStorageDistanceUnitForUx =
      (fields[ExtendedPowerSource.Attribute.energyStorageDistanceUnitForUx]
        as ExtendedPowerSourceTrait.DistanceUnit?)
    val descriptiveCapacityRemaining =
      (fields[ExtendedPowerSource.Attribute.descriptiveCapacityRemaining]
        as ExtendedPowerSourceTrait.DescriptiveCapacityRemaining?)
    // The list casts check only that the value is a list. Its elements keep whatever type the decoder
    // produced.
    val capacityRemaining =
      (fields[ExtendedPowerSource.Attribute.capacityRemaining] as List<ExtendedPowerSourceTrait.Capacity>?)
    val capacityUntilFull =
      (fields[ExtendedPowerSource.Attribute.capacityUntilFull] as List<ExtendedPowerSourceTrait.Capacity>?)
    // Booleans stay nullable, so an unknown plug-in state stays null rather than turning into
    // false.
    val isPluggedIn = (fields[ExtendedPowerSource.Attribute.isPluggedIn] as Boolean?)
    val chargeSpeed =
      (fields[ExtendedPowerSource.Attribute.chargeSpeed] as ExtendedPowerSourceTrait.ChargeSpeed?)
    val batterySaverEnabled =
      (fields[ExtendedPowerSource.Attribute.batterySaverEnabled] as Boolean?)
    val energySource =
      (fields[ExtendedPowerSource.Attribute.energySource] as ExtendedPowerSourceTrait.EnergySource?)
    val usingBackupEnergySource =
      (fields[ExtendedPowerSource.Attribute.usingBackupEnergySource] as Boolean?)
    val batteryReplacementIndicator =
      (fields[ExtendedPowerSource.Attribute.batteryReplacementIndicator]
        as ExtendedPowerSourceTrait.BatteryReplacementIndicator?)
    // Non-null casts start here: a missing or null value for any of these five fields throws, and
    // no partial struct is returned.
    val generatedCommandList =
      (fields[ExtendedPowerSource.Attribute.generatedCommandList] as List<UInt>)
    val acceptedCommandList =
      (fields[ExtendedPowerSource.Attribute.acceptedCommandList] as List<UInt>)
    val attributeList = (fields[ExtendedPowerSource.Attribute.attributeList] as List<UInt>)
    val featureMap =
      (fields[ExtendedPowerSource.Attribute.featureMap] as ExtendedPowerSourceTrait.Feature)
    val clusterRevision =
      (fields[ExtendedPowerSource.Attribute.clusterRevision] as UShort)
    // Values are passed positionally, so this order has to match the AttributesImpl constructor's
    // parameter list.
    return ExtendedPowerSourceTrait.AttributesImpl(
      energyStorageDistanceUnitForUx,
      descriptiveCapacityRemaining,
      capacityRemaining,
      capacityUntilFull,
      isPluggedIn,
      chargeSpeed,
      batterySaverEnabled,
      energySource,
      usingBackupEnergySource,
      batteryReplacementIndicator,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}

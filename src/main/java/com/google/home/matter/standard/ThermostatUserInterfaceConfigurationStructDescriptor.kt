/*
 * Builds a ThermostatUserInterfaceConfigurationTrait.AttributesImpl from a map of field
 * descriptors to raw values. The fields property supplies the descriptor table, and toStruct reads
 * each attribute by its Attribute key, casts the value to the expected Kotlin type and passes it
 * to the constructor. The three user-facing settings may be missing, but the command lists,
 * feature map and cluster revision must be present with the right types.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal class ThermostatUserInterfaceConfigurationStructDescriptor :
  StructDescriptor {
  /**
   * Lookup table keyed by UInt, built from the entries of
   * ThermostatUserInterfaceConfiguration.Attribute through toDescriptorMap.
   */
  override val fields: Map<UInt, Field> = ThermostatUserInterfaceConfiguration.Attribute.entries.toDescriptorMap()

  // **************************
  // Conversion Methods
  // **************************
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The three settings use nullable casts, so a missing key or a null value becomes null instead
    // of failing.
    val temperatureDisplayMode: ThermostatUserInterfaceConfigurationTrait.TemperatureDisplayModeEnum? =
      fields[ThermostatUserInterfaceConfiguration.Attribute.temperatureDisplayMode] as ThermostatUserInterfaceConfigurationTrait.TemperatureDisplayModeEnum?
    val keypadLockout: ThermostatUserInterfaceConfigurationTrait.KeypadLockoutEnum? =
      fields[ThermostatUserInterfaceConfiguration.Attribute.keypadLockout] as ThermostatUserInterfaceConfigurationTrait.KeypadLockoutEnum?
    val scheduleProgrammingVisibility: ThermostatUserInterfaceConfigurationTrait.ScheduleProgrammingVisibilityEnum? =
      fields[ThermostatUserInterfaceConfiguration.Attribute.scheduleProgrammingVisibility] as ThermostatUserInterfaceConfigurationTrait.ScheduleProgrammingVisibilityEnum?
    val generatedCommands: List<UInt> = fields[ThermostatUserInterfaceConfiguration.Attribute.generatedCommandList]
      as List<UInt>
    // Non-null casts: an absent key makes the lookup return null and the cast throws. The List
    // casts are unchecked, so element types are not verified here.
    val acceptedCommands: List<UInt> = fields[ThermostatUserInterfaceConfiguration.Attribute.acceptedCommandList]
      as List<UInt>
    val attributes: List<UInt> = fields[ThermostatUserInterfaceConfiguration.Attribute.attributeList]
      as List<UInt>
    // Feature map and cluster revision are also required, and a wrong or missing value throws at
    // the cast.
    val feature: ThermostatUserInterfaceConfigurationTrait.Feature = fields[ThermostatUserInterfaceConfiguration.Attribute.featureMap]
      as ThermostatUserInterfaceConfigurationTrait.Feature
    val clusterRevision: UShort = fields[ThermostatUserInterfaceConfiguration.Attribute.clusterRevision]
      as UShort

    // Named arguments map the shorter local names onto the List-suffixed constructor parameters.
    return ThermostatUserInterfaceConfigurationTrait.AttributesImpl(
      temperatureDisplayMode = temperatureDisplayMode,
      keypadLockout = keypadLockout,
      scheduleProgrammingVisibility = scheduleProgrammingVisibility,
      generatedCommandList = generatedCommands,
      acceptedCommandList = acceptedCommands,
      attributeList = attributes,
      featureMap = feature,
      clusterRevision = clusterRevision,
    )
  }
}

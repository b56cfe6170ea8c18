/*
 * Rebuilds a full EnergyPreference attribute set from a map of decoded field values, with the
 * field table built from the EnergyPreference.Attribute entries keyed by UInt id.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class EnergyPreferenceAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    EnergyPreference.Attribute.entries.toDescriptorMap()

  /**
   * The five preference fields are nullable and become null when absent, while the command lists,
   * attributeList, featureMap and clusterRevision use non-null casts that throw if their entry is
   * missing. The list casts are unchecked, so a wrong element type only surfaces when an element
   * is read.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    EnergyPreferenceTrait.AttributesImpl(
      energyBalances = fields[EnergyPreference.Attribute.energyBalances] as List<EnergyPreferenceTrait.BalanceStruct>?,
  currentEnergyBalance = fields[EnergyPreference.Attribute.currentEnergyBalance] as UByte?,
  energyPriorities = fields[EnergyPreference.Attribute.energyPriorities] as List<EnergyPreferenceTrait.EnergyPriorityEnum>?,
  lowPowerModeSensitivities = fields[EnergyPreference.Attribute.lowPowerModeSensitivities] as List<EnergyPreferenceTrait.BalanceStruct>?,
  currentLowPowerModeSensitivity = fields[EnergyPreference.Attribute.currentLowPowerModeSensitivity] as UByte?,
  generatedCommandList = fields[EnergyPreference.Attribute.generatedCommandList] as List<UInt>,
  acceptedCommandList = fields[EnergyPreference.Attribute.acceptedCommandList] as List<UInt>,
  attributeList = fields[EnergyPreference.Attribute.attributeList] as List<UInt>,
  featureMap = fields[EnergyPreference.Attribute.featureMap] as EnergyPreferenceTrait.Feature,
  clusterRevision = fields[EnergyPreference.Attribute.clusterRevision] as UShort
    )
}

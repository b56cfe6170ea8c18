/*
 * Turns a map of field values keyed by EnergyPreference.Attribute entries into an
 * EnergyPreferenceTrait.AttributesImpl. fields publishes the descriptor map over all entries, and
 * toStruct pulls each entry out in constructor order.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class EnergyPreferenceAttributeDescriptor : StructDescriptor {
    override val fields = EnergyPreference.Attribute.entries.toDescriptorMap()

    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
        // The first five values are cast as nullable, so an absent key yields null. The command
        // lists, attribute list, feature map and revision are cast as non-null and throw if absent
        // or null. The list casts are unchecked, so a wrong element type surfaces only when an
        // element is read.
        return EnergyPreferenceTrait.AttributesImpl(
            fields[EnergyPreference.Attribute.energyBalances] as
                List<EnergyPreferenceTrait.EnergyBalanceStruct>?,
            fields[EnergyPreference.Attribute.currentEnergyBalance] as UByte?,
            fields[EnergyPreference.Attribute.energyPriorities] as
                List<EnergyPreferenceTrait.EnergyPriorityEnum>?,
            fields[EnergyPreference.Attribute.lowPowerModeSensitivities] as
                List<EnergyPreferenceTrait.LowPowerModeSensitivityEnum>?,
            fields[EnergyPreference.Attribute.currentLowPowerModeSensitivity] as UByte?,
            fields[EnergyPreference.Attribute.generatedCommandList] as List<UInt>,
            fields[EnergyPreference.Attribute.acceptedCommandList] as List<UInt>,
            fields[EnergyPreference.Attribute.attributeList] as List<UInt>,
            fields[EnergyPreference.Attribute.featureMap] as EnergyPreferenceTrait.Feature,
            fields[EnergyPreference.Attribute.clusterRevision] as UShort,
        )
    }
}

/*
 * Describes MeasurementTypeEnum by its name and a table of its entries keyed by ULong, which is
 * built from the enum's entries when the descriptor is created.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

/**
 * EnumDescriptor for
 * [com.google.home.matter.standard.ElectricalEnergyMeasurementTrait.MeasurementTypeEnum].
 */
internal class ElectricalEnergyMeasurementTraitMeasurementTypeEnumDescriptor : EnumDescriptor {
  override val name: String = "MeasurementTypeEnum"

  override val values: Map<ULong, EnumEntry> =
    ElectricalEnergyMeasurementTrait.MeasurementTypeEnum.entries.toEnumDescriptor()
}

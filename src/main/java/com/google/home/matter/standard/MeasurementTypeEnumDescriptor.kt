/*
 * Describes MeasurementTypeEnum for generic enum handling, mapping numeric keys to entries built
 * from ElectricalPowerMeasurementTrait.MeasurementTypeEnum.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

public class MeasurementTypeEnumDescriptor : EnumDescriptor {
  override val name: String = "MeasurementTypeEnum"
  override val values: Map<ULong, EnumEntry> =
    ElectricalPowerMeasurementTrait.MeasurementTypeEnum.entries.toEnumDescriptor()
}

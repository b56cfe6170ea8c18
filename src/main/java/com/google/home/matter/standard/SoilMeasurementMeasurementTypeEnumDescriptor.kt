/*
 * Describes MeasurementTypeEnum under its name, with a values map built once per instance from
 * every enum entry and keyed by ULong.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

/** [EnumDescriptor] for [SoilMeasurementTrait.MeasurementTypeEnum]. */
public class SoilMeasurementMeasurementTypeEnumDescriptor : EnumDescriptor {
  override val name: String = "MeasurementTypeEnum"

  override val values: Map<ULong, EnumEntry> =
    SoilMeasurementTrait.MeasurementTypeEnum.entries.toEnumDescriptor()
}

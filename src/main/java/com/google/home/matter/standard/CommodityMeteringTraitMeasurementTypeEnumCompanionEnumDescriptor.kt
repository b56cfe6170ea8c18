package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

/**
 * Enum descriptor for [CommodityMeteringTrait.MeasurementTypeEnum].
 *
 * @property name The name of the enum.
 * @property values A map of enum values to their corresponding [EnumEntry].
 */
public class CommodityMeteringTraitMeasurementTypeEnumCompanionEnumDescriptor : EnumDescriptor {
  /**
   * The name of the enum.
   */
  public override val name: String = "MeasurementTypeEnum"

  /**
   * The full enum values using a map, built from entries.
   */
  public override val values: Map<ULong, EnumEntry> = CommodityMeteringTrait.MeasurementTypeEnum.entries.toEnumDescriptor()
}

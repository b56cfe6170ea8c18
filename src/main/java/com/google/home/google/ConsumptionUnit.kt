package com.google.home.google

import com.google.android.gms.internal.home.ConsumptionUnitProto

/**
 * A code indicating the base unit of measure for a consumption value.
 *
 */
public enum class ConsumptionUnit(
  public val proto: ConsumptionUnitProto,
) {
  /**
   * Each constant wraps the ConsumptionUnitProto value of the same name; add a matching fromProto branch whenever
   * a constant is added.
   */
  CONSUMPTION_UNIT_UNSPECIFIED(ConsumptionUnitProto.CONSUMPTION_UNIT_UNSPECIFIED),
  CONSUMPTION_UNIT_KWH(ConsumptionUnitProto.CONSUMPTION_UNIT_KWH),
  CONSUMPTION_UNIT_THERMS(ConsumptionUnitProto.CONSUMPTION_UNIT_THERMS),
  CONSUMPTION_UNIT_GALLONS(ConsumptionUnitProto.CONSUMPTION_UNIT_GALLONS),
  CONSUMPTION_UNIT_CUBIC_FEET(ConsumptionUnitProto.CONSUMPTION_UNIT_CUBIC_FEET),
  CONSUMPTION_UNIT_BTU(ConsumptionUnitProto.CONSUMPTION_UNIT_BTU),
  CONSUMPTION_UNIT_LITERS(ConsumptionUnitProto.CONSUMPTION_UNIT_LITERS),
  CONSUMPTION_UNIT_CUBIC_METERS(ConsumptionUnitProto.CONSUMPTION_UNIT_CUBIC_METERS),
  CONSUMPTION_UNIT_MEGAJOULES(ConsumptionUnitProto.CONSUMPTION_UNIT_MEGAJOULES),
  ;

  public fun toProto(): ConsumptionUnitProto = proto

  public companion object {
    /**
     * Any ConsumptionUnitProto value not listed below becomes CONSUMPTION_UNIT_UNSPECIFIED, so
     * toProto(fromProto(x)) gives back x only for the nine listed values.
     */
    public fun fromProto(proto: ConsumptionUnitProto): ConsumptionUnit =
      when(proto) {
        ConsumptionUnitProto.CONSUMPTION_UNIT_UNSPECIFIED -> ConsumptionUnit.CONSUMPTION_UNIT_UNSPECIFIED
        ConsumptionUnitProto.CONSUMPTION_UNIT_KWH -> ConsumptionUnit.CONSUMPTION_UNIT_KWH
        ConsumptionUnitProto.CONSUMPTION_UNIT_THERMS -> ConsumptionUnit.CONSUMPTION_UNIT_THERMS
        ConsumptionUnitProto.CONSUMPTION_UNIT_GALLONS -> ConsumptionUnit.CONSUMPTION_UNIT_GALLONS
        ConsumptionUnitProto.CONSUMPTION_UNIT_CUBIC_FEET -> ConsumptionUnit.CONSUMPTION_UNIT_CUBIC_FEET
        ConsumptionUnitProto.CONSUMPTION_UNIT_BTU -> ConsumptionUnit.CONSUMPTION_UNIT_BTU
        ConsumptionUnitProto.CONSUMPTION_UNIT_LITERS -> ConsumptionUnit.CONSUMPTION_UNIT_LITERS
        ConsumptionUnitProto.CONSUMPTION_UNIT_CUBIC_METERS -> ConsumptionUnit.CONSUMPTION_UNIT_CUBIC_METERS
        ConsumptionUnitProto.CONSUMPTION_UNIT_MEGAJOULES -> ConsumptionUnit.CONSUMPTION_UNIT_MEGAJOULES
        else -> ConsumptionUnit.CONSUMPTION_UNIT_UNSPECIFIED
      }

    // Extension form of fromProto.
    public fun ConsumptionUnitProto.toObject(): ConsumptionUnit = fromProto(this)
  }
}

package com.google.home.google

import com.google.android.gms.internal.home.zzalb

/**
 * A code indicating the base unit of measure for a consumption value.
 *
 */
public enum class ConsumptionUnit(
  public val proto: zzalb,
) {
  /**
   * Each constant wraps the zzalb value of the same name; add a matching fromProto branch whenever
   * a constant is added.
   */
  CONSUMPTION_UNIT_UNSPECIFIED(zzalb.CONSUMPTION_UNIT_UNSPECIFIED),
  CONSUMPTION_UNIT_KWH(zzalb.CONSUMPTION_UNIT_KWH),
  CONSUMPTION_UNIT_THERMS(zzalb.CONSUMPTION_UNIT_THERMS),
  CONSUMPTION_UNIT_GALLONS(zzalb.CONSUMPTION_UNIT_GALLONS),
  CONSUMPTION_UNIT_CUBIC_FEET(zzalb.CONSUMPTION_UNIT_CUBIC_FEET),
  CONSUMPTION_UNIT_BTU(zzalb.CONSUMPTION_UNIT_BTU),
  CONSUMPTION_UNIT_LITERS(zzalb.CONSUMPTION_UNIT_LITERS),
  CONSUMPTION_UNIT_CUBIC_METERS(zzalb.CONSUMPTION_UNIT_CUBIC_METERS),
  CONSUMPTION_UNIT_MEGAJOULES(zzalb.CONSUMPTION_UNIT_MEGAJOULES),
  ;

  public fun toProto(): zzalb = proto

  public companion object {
    /**
     * Any zzalb value not listed below becomes CONSUMPTION_UNIT_UNSPECIFIED, so
     * toProto(fromProto(x)) gives back x only for the nine listed values.
     */
    public fun fromProto(proto: zzalb): ConsumptionUnit =
      when(proto) {
        zzalb.CONSUMPTION_UNIT_UNSPECIFIED -> ConsumptionUnit.CONSUMPTION_UNIT_UNSPECIFIED
        zzalb.CONSUMPTION_UNIT_KWH -> ConsumptionUnit.CONSUMPTION_UNIT_KWH
        zzalb.CONSUMPTION_UNIT_THERMS -> ConsumptionUnit.CONSUMPTION_UNIT_THERMS
        zzalb.CONSUMPTION_UNIT_GALLONS -> ConsumptionUnit.CONSUMPTION_UNIT_GALLONS
        zzalb.CONSUMPTION_UNIT_CUBIC_FEET -> ConsumptionUnit.CONSUMPTION_UNIT_CUBIC_FEET
        zzalb.CONSUMPTION_UNIT_BTU -> ConsumptionUnit.CONSUMPTION_UNIT_BTU
        zzalb.CONSUMPTION_UNIT_LITERS -> ConsumptionUnit.CONSUMPTION_UNIT_LITERS
        zzalb.CONSUMPTION_UNIT_CUBIC_METERS -> ConsumptionUnit.CONSUMPTION_UNIT_CUBIC_METERS
        zzalb.CONSUMPTION_UNIT_MEGAJOULES -> ConsumptionUnit.CONSUMPTION_UNIT_MEGAJOULES
        else -> ConsumptionUnit.CONSUMPTION_UNIT_UNSPECIFIED
      }

    // Extension form of fromProto.
    public fun zzalb.toObject(): ConsumptionUnit = fromProto(this)
  }
}

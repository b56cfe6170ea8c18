package com.google.home.google

import com.google.android.gms.internal.home.zzaoq

/** This type represents the possible types of fuel consumed by an appliance. */
public enum class FuelType(
  public val proto: zzaoq,
) {
  /**
   * Also the fallback for every proto value that fromProto does not list explicitly.
   */
  FUEL_TYPE_UNSPECIFIED(zzaoq.FUEL_TYPE_UNSPECIFIED),
  /** Electricity. */
  FUEL_TYPE_ELECTRICITY(zzaoq.FUEL_TYPE_ELECTRICITY),
  /** Natural gas. */
  FUEL_TYPE_NATURAL_GAS(zzaoq.FUEL_TYPE_NATURAL_GAS),
  /** Heating oil. */
  FUEL_TYPE_HEATING_OIL(zzaoq.FUEL_TYPE_HEATING_OIL),
  /** Propane. */
  FUEL_TYPE_PROPANE(zzaoq.FUEL_TYPE_PROPANE),
  /** Geothermal energy. */
  FUEL_TYPE_GEOTHERMAL(zzaoq.FUEL_TYPE_GEOTHERMAL),
  /** District heating. */
  FUEL_TYPE_DISTRICT_HEATING(zzaoq.FUEL_TYPE_DISTRICT_HEATING),
  /** Pellets. */
  FUEL_TYPE_PELLETS(zzaoq.FUEL_TYPE_PELLETS),
  /**
   * A new entry also needs its own branch in fromProto, or it will read back as
   * FUEL_TYPE_UNSPECIFIED.
   */
  ;

  /** @suppress */
  public fun toProto(): zzaoq = proto

  public companion object {
    /** @suppress */
    public fun fromProto(proto: zzaoq): FuelType = when (proto) {
      // Unknown or newer proto values fall through to FUEL_TYPE_UNSPECIFIED instead of throwing.
      zzaoq.FUEL_TYPE_ELECTRICITY -> FUEL_TYPE_ELECTRICITY
      zzaoq.FUEL_TYPE_NATURAL_GAS -> FUEL_TYPE_NATURAL_GAS
      zzaoq.FUEL_TYPE_HEATING_OIL -> FUEL_TYPE_HEATING_OIL
      zzaoq.FUEL_TYPE_PROPANE -> FUEL_TYPE_PROPANE
      zzaoq.FUEL_TYPE_GEOTHERMAL -> FUEL_TYPE_GEOTHERMAL
      zzaoq.FUEL_TYPE_DISTRICT_HEATING -> FUEL_TYPE_DISTRICT_HEATING
      zzaoq.FUEL_TYPE_PELLETS -> FUEL_TYPE_PELLETS
      else -> FUEL_TYPE_UNSPECIFIED
    }

    /** @suppress */
    public fun zzaoq.toObject(): FuelType = fromProto(this)
  }
}

/*
 * Maps appliance fuel types one-to-one onto protobuf enum constants. toProto returns the stored
 * constant, and fromProto reverses it through an explicit table. Any proto value not listed there
 * becomes FUEL_TYPE_UNSPECIFIED, including unrecognized ones. The round trip therefore keeps only
 * the listed values intact.
 */
package com.google.home.google

import com.google.android.gms.internal.home.FuelTypeProto

/** This type represents the possible types of fuel consumed by an appliance. */
public enum class FuelType(
  public val proto: FuelTypeProto,
) {
  /**
   * This is also what fromProto returns for any proto value without its own branch.
   */
  FUEL_TYPE_UNSPECIFIED(FuelTypeProto.FUEL_TYPE_UNSPECIFIED),
  /** Electricity. */
  FUEL_TYPE_ELECTRICITY(FuelTypeProto.FUEL_TYPE_ELECTRICITY),
  /** Natural gas. */
  FUEL_TYPE_NATURAL_GAS(FuelTypeProto.FUEL_TYPE_NATURAL_GAS),
  /** Heating oil. */
  FUEL_TYPE_HEATING_OIL(FuelTypeProto.FUEL_TYPE_HEATING_OIL),
  /** Propane. */
  FUEL_TYPE_PROPANE(FuelTypeProto.FUEL_TYPE_PROPANE),
  /** Geothermal energy. */
  FUEL_TYPE_GEOTHERMAL(FuelTypeProto.FUEL_TYPE_GEOTHERMAL),
  /** District heating. */
  FUEL_TYPE_DISTRICT_HEATING(FuelTypeProto.FUEL_TYPE_DISTRICT_HEATING),
  /** Pellets. */
  FUEL_TYPE_PELLETS(FuelTypeProto.FUEL_TYPE_PELLETS),
  /**
   * The semicolon closes the constant list so that members can follow.
   */
  ;

  /** @suppress */
  public fun toProto(): FuelTypeProto = proto

  public companion object {
    /** @suppress */
    public fun fromProto(proto: FuelTypeProto): FuelType = when (proto) {
      // A new constant needs its own branch here, or its proto value decodes as
      // FUEL_TYPE_UNSPECIFIED; for example, PELLETS round-trips to PELLETS, while an unlisted
      // value falls to else.
      FuelTypeProto.FUEL_TYPE_ELECTRICITY -> FUEL_TYPE_ELECTRICITY
      FuelTypeProto.FUEL_TYPE_NATURAL_GAS -> FUEL_TYPE_NATURAL_GAS
      FuelTypeProto.FUEL_TYPE_HEATING_OIL -> FUEL_TYPE_HEATING_OIL
      FuelTypeProto.FUEL_TYPE_PROPANE -> FUEL_TYPE_PROPANE
      FuelTypeProto.FUEL_TYPE_GEOTHERMAL -> FUEL_TYPE_GEOTHERMAL
      FuelTypeProto.FUEL_TYPE_DISTRICT_HEATING -> FUEL_TYPE_DISTRICT_HEATING
      FuelTypeProto.FUEL_TYPE_PELLETS -> FUEL_TYPE_PELLETS
      else -> FUEL_TYPE_UNSPECIFIED
    }

    /** @suppress */
    public fun FuelTypeProto.toObject(): FuelType = fromProto(this)
  }
}

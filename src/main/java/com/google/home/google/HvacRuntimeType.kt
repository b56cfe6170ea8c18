/*
 * Wraps the Home API's internal HVAC runtime-type enum one-for-one, with each constant holding its
 * matching internal value. toProto returns that stored value, and fromProto maps an internal value
 * back to a constant. The extension toObject gives the same conversion in member-call form
 * wherever the companion is in scope.
 */
package com.google.home.google

import com.google.android.gms.internal.home.HvacRuntimeType as zzase

/**
 * proto is fixed when each constant is built and is never changed, so toProto needs no lookup.
 */
enum class HvacRuntimeType(val proto: zzase) {
  HVAC_RUNTIME_TYPE_UNSPECIFIED(zzase.HVAC_RUNTIME_TYPE_UNSPECIFIED),
  HVAC_RUNTIME_TYPE_STAGE_HEAT1(zzase.HVAC_RUNTIME_TYPE_STAGE_HEAT1),
  HVAC_RUNTIME_TYPE_STAGE_HEAT2(zzase.HVAC_RUNTIME_TYPE_STAGE_HEAT2),
  HVAC_RUNTIME_TYPE_STAGE_HEAT3(zzase.HVAC_RUNTIME_TYPE_STAGE_HEAT3),
  HVAC_RUNTIME_TYPE_STAGE_COOL1(zzase.HVAC_RUNTIME_TYPE_STAGE_COOL1),
  HVAC_RUNTIME_TYPE_STAGE_COOL2(zzase.HVAC_RUNTIME_TYPE_STAGE_COOL2),
  HVAC_RUNTIME_TYPE_STAGE_COOL3(zzase.HVAC_RUNTIME_TYPE_STAGE_COOL3),
  HVAC_RUNTIME_TYPE_STAGE_AUX_HEAT1(zzase.HVAC_RUNTIME_TYPE_STAGE_AUX_HEAT1),
  HVAC_RUNTIME_TYPE_STAGE_AUX_HEAT2(zzase.HVAC_RUNTIME_TYPE_STAGE_AUX_HEAT2),
  HVAC_RUNTIME_TYPE_STAGE_ALTERNATE_HEAT1(
    zzase.HVAC_RUNTIME_TYPE_STAGE_ALTERNATE_HEAT1
  ),
  HVAC_RUNTIME_TYPE_STAGE_ALTERNATE_HEAT2(
    zzase.HVAC_RUNTIME_TYPE_STAGE_ALTERNATE_HEAT2
  ),
  HVAC_RUNTIME_TYPE_STAGE_EMERGENCY_HEAT(
    zzase.HVAC_RUNTIME_TYPE_STAGE_EMERGENCY_HEAT
  ),
  HVAC_RUNTIME_TYPE_ANY_HEAT(zzase.HVAC_RUNTIME_TYPE_ANY_HEAT),
  HVAC_RUNTIME_TYPE_ANY_COOL(zzase.HVAC_RUNTIME_TYPE_ANY_COOL);

  companion object {
    /**
     * Matches each value explicitly, not by name or ordinal, so a new internal constant needs its
     * own branch here to come back as anything but UNSPECIFIED.
     */
    fun fromProto(proto: zzase): HvacRuntimeType {
      return when (proto) {
        zzase.HVAC_RUNTIME_TYPE_STAGE_HEAT1 -> HVAC_RUNTIME_TYPE_STAGE_HEAT1
        zzase.HVAC_RUNTIME_TYPE_STAGE_HEAT2 -> HVAC_RUNTIME_TYPE_STAGE_HEAT2
        zzase.HVAC_RUNTIME_TYPE_STAGE_HEAT3 -> HVAC_RUNTIME_TYPE_STAGE_HEAT3
        zzase.HVAC_RUNTIME_TYPE_STAGE_COOL1 -> HVAC_RUNTIME_TYPE_STAGE_COOL1
        zzase.HVAC_RUNTIME_TYPE_STAGE_COOL2 -> HVAC_RUNTIME_TYPE_STAGE_COOL2
        zzase.HVAC_RUNTIME_TYPE_STAGE_COOL3 -> HVAC_RUNTIME_TYPE_STAGE_COOL3
        zzase.HVAC_RUNTIME_TYPE_STAGE_AUX_HEAT1 -> HVAC_RUNTIME_TYPE_STAGE_AUX_HEAT1
        zzase.HVAC_RUNTIME_TYPE_STAGE_AUX_HEAT2 -> HVAC_RUNTIME_TYPE_STAGE_AUX_HEAT2
        zzase.HVAC_RUNTIME_TYPE_STAGE_ALTERNATE_HEAT1 ->
          HVAC_RUNTIME_TYPE_STAGE_ALTERNATE_HEAT1
        zzase.HVAC_RUNTIME_TYPE_STAGE_ALTERNATE_HEAT2 ->
          HVAC_RUNTIME_TYPE_STAGE_ALTERNATE_HEAT2
        zzase.HVAC_RUNTIME_TYPE_STAGE_EMERGENCY_HEAT ->
          HVAC_RUNTIME_TYPE_STAGE_EMERGENCY_HEAT
        zzase.HVAC_RUNTIME_TYPE_ANY_HEAT -> HVAC_RUNTIME_TYPE_ANY_HEAT
        zzase.HVAC_RUNTIME_TYPE_ANY_COOL -> HVAC_RUNTIME_TYPE_ANY_COOL
        // Unspecified and unrecognized proto values fall back to UNSPECIFIED.
        else -> HVAC_RUNTIME_TYPE_UNSPECIFIED
      }
    }

    /**
     * Only delegates to fromProto, so both conversions always agree.
     */
    fun zzase.toObject(): HvacRuntimeType {
      return fromProto(this)
    }
  }

  /**
   * Round-trips for every constant: fromProto(x.toProto()) returns x, and UNSPECIFIED comes back
   * through the else branch.
   */
  fun toProto(): zzase {
    return proto
  }
}

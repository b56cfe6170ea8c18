package com.google.home.google

import com.google.android.gms.internal.home.zzajt

/** Units or scale of a capacity. */
enum class CapacityUnit(val proto: zzajt) {
  CAPACITY_UNIT_UNSPECIFIED(zzajt.CAPACITY_UNIT_UNSPECIFIED),
  CAPACITY_UNIT_BTU_PER_HOUR(zzajt.CAPACITY_UNIT_BTU_PER_HOUR),
  CAPACITY_UNIT_TONS(zzajt.CAPACITY_UNIT_TONS),
  CAPACITY_UNIT_KW(zzajt.CAPACITY_UNIT_KW);

  fun toProto(): zzajt = proto

  companion object {
    /**
     * Any proto value without a matching entry maps to CAPACITY_UNIT_UNSPECIFIED instead of
     * throwing.
     */
    fun fromProto(proto: zzajt): CapacityUnit {
      return when (proto) {
        zzajt.CAPACITY_UNIT_BTU_PER_HOUR -> CAPACITY_UNIT_BTU_PER_HOUR
        zzajt.CAPACITY_UNIT_TONS -> CAPACITY_UNIT_TONS
        zzajt.CAPACITY_UNIT_KW -> CAPACITY_UNIT_KW
        zzajt.CAPACITY_UNIT_UNSPECIFIED -> CAPACITY_UNIT_UNSPECIFIED
        else -> CAPACITY_UNIT_UNSPECIFIED
      }
    }

    /**
     * Declared in the companion, so this extension is usable only where companion members are in
     * scope.
     */
    fun zzajt.toObject(): CapacityUnit = fromProto(this)
  }
}

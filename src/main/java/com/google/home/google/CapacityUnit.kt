/*
 * Maps each capacity unit to its protobuf counterpart and back. fromProto converts any proto value
 * without a matching entry to CAPACITY_UNIT_UNSPECIFIED, so conversion from a proto never fails.
 */
package com.google.home.google

import com.google.android.gms.internal.home.CapacityUnitProto

/** Units or scale of a capacity. */
enum class CapacityUnit(val proto: CapacityUnitProto) {
  CAPACITY_UNIT_UNSPECIFIED(CapacityUnitProto.CAPACITY_UNIT_UNSPECIFIED),
  CAPACITY_UNIT_BTU_PER_HOUR(CapacityUnitProto.CAPACITY_UNIT_BTU_PER_HOUR),
  CAPACITY_UNIT_TONS(CapacityUnitProto.CAPACITY_UNIT_TONS),
  CAPACITY_UNIT_KW(CapacityUnitProto.CAPACITY_UNIT_KW);

  fun toProto(): CapacityUnitProto = proto

  companion object {
    /**
     * An explicit branch exists for each known value, and the else branch catches any other proto
     * value, so decoding always yields an entry.
     */
    fun fromProto(proto: CapacityUnitProto): CapacityUnit {
      return when (proto) {
        CapacityUnitProto.CAPACITY_UNIT_BTU_PER_HOUR -> CAPACITY_UNIT_BTU_PER_HOUR
        CapacityUnitProto.CAPACITY_UNIT_TONS -> CAPACITY_UNIT_TONS
        CapacityUnitProto.CAPACITY_UNIT_KW -> CAPACITY_UNIT_KW
        CapacityUnitProto.CAPACITY_UNIT_UNSPECIFIED -> CAPACITY_UNIT_UNSPECIFIED
        else -> CAPACITY_UNIT_UNSPECIFIED
      }
    }

    fun CapacityUnitProto.toObject(): CapacityUnit = fromProto(this)
  }
}

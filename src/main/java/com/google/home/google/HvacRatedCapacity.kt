/*
 * Converts a rated HVAC capacity between this data class and HvacRatedCapacityProto, with each
 * nested type converted through its own toProto or toObject.
 */
package com.google.home.google

import com.google.android.gms.internal.home.HvacRatedCapacityProto

public data class HvacRatedCapacity(
    val unit: CapacityUnit,
    val value: Double,
    val informationSource: EnergyInformationSource? = null,
) {

    public fun toProto(): HvacRatedCapacityProto {
        val builder =
            HvacRatedCapacityProto.zzf()
        builder.zza(unit.toProto())
        builder.zzb(value)
        // A null source leaves the proto field unset.
        informationSource?.let { builder.zzc(it.toProto()) }
        return builder.zzJ()
    }

    internal companion object {
        /**
         * The zzc() check guards the source read, so an unset field comes back as null, matching
         * toProto.
         */
        fun HvacRatedCapacityProto.toObject() =
            HvacRatedCapacity(
                with(CapacityUnit) { zza().toObject() },
                zzb(),
                if (zzc()) with(EnergyInformationSource) { zzd().toObject() } else null,
            )
    }
}

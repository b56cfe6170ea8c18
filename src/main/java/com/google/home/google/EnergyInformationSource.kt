/*
 * Holds a source type, an Instant and an optional label, and converts them to and from
 * EnergyInformationSourceProto. SourceType pairs each constant with its proto value. Its toProto
 * returns that stored value, and fromProto maps back through a when. The outer toProto fills the
 * object returned by zzd and finishes it with zzJ. The companion's toObject extension reads the
 * same three fields back.
 */
package com.google.home.google

import androidx.annotation.NonNull
import com.google.android.gms.internal.home.EnergyInformationSourceTypeProto
import com.google.android.gms.internal.home.EnergyInformationSourceProto
import java.time.Instant

public data class EnergyInformationSource(
    public val type: SourceType,
    public val timestamp: Instant,
    public val label: String? = null,
) {
    /**
     * Each constant stores its proto counterpart, so toProto needs no lookup. A new constant also
     * needs a branch in fromProto, or it will decode as SOURCE_TYPE_UNSPECIFIED.
     */
    public enum class SourceType(public val proto: EnergyInformationSourceTypeProto) {
        @NonNull
        SOURCE_TYPE_UNSPECIFIED(EnergyInformationSourceTypeProto.SOURCE_TYPE_UNSPECIFIED),

        @NonNull
        SOURCE_TYPE_STATE_OR_PROVINCE_LEVEL_STATISTICS(
            EnergyInformationSourceTypeProto.SOURCE_TYPE_STATE_OR_PROVINCE_LEVEL_STATISTICS
        ),

        @NonNull
        SOURCE_TYPE_NATIONAL_LEVEL_STATISTICS(EnergyInformationSourceTypeProto.SOURCE_TYPE_NATIONAL_LEVEL_STATISTICS),

        @NonNull SOURCE_TYPE_USER_SPECIFIED(EnergyInformationSourceTypeProto.SOURCE_TYPE_USER_SPECIFIED),

        @NonNull SOURCE_TYPE_UTILITY_LINKING(EnergyInformationSourceTypeProto.SOURCE_TYPE_UTILITY_LINKING),

        @NonNull SOURCE_TYPE_ENGINEERING_ESTIMATE(EnergyInformationSourceTypeProto.SOURCE_TYPE_ENGINEERING_ESTIMATE),

        @NonNull SOURCE_TYPE_DEFAULT_FALLBACK(EnergyInformationSourceTypeProto.SOURCE_TYPE_DEFAULT_FALLBACK),

        @NonNull SOURCE_TYPE_THERMOSTAT_DATA(EnergyInformationSourceTypeProto.SOURCE_TYPE_THERMOSTAT_DATA);

        public fun toProto(): EnergyInformationSourceTypeProto = proto

        public companion object {
            /**
             * SOURCE_TYPE_UNSPECIFIED has no branch of its own. It falls to else along with any
             * unlisted proto value. As a result, toProto followed by fromProto returns the same
             * constant for every SourceType.
             */
            public fun fromProto(proto: EnergyInformationSourceTypeProto): SourceType =
                when (proto) {
                    EnergyInformationSourceTypeProto.SOURCE_TYPE_STATE_OR_PROVINCE_LEVEL_STATISTICS ->
                        SOURCE_TYPE_STATE_OR_PROVINCE_LEVEL_STATISTICS
                    EnergyInformationSourceTypeProto.SOURCE_TYPE_NATIONAL_LEVEL_STATISTICS -> SOURCE_TYPE_NATIONAL_LEVEL_STATISTICS
                    EnergyInformationSourceTypeProto.SOURCE_TYPE_USER_SPECIFIED -> SOURCE_TYPE_USER_SPECIFIED
                    EnergyInformationSourceTypeProto.SOURCE_TYPE_UTILITY_LINKING -> SOURCE_TYPE_UTILITY_LINKING
                    EnergyInformationSourceTypeProto.SOURCE_TYPE_ENGINEERING_ESTIMATE -> SOURCE_TYPE_ENGINEERING_ESTIMATE
                    EnergyInformationSourceTypeProto.SOURCE_TYPE_DEFAULT_FALLBACK -> SOURCE_TYPE_DEFAULT_FALLBACK
                    EnergyInformationSourceTypeProto.SOURCE_TYPE_THERMOSTAT_DATA -> SOURCE_TYPE_THERMOSTAT_DATA
                    else -> SOURCE_TYPE_UNSPECIFIED
                }
        }
    }

    public fun toProto(): EnergyInformationSourceProto {
        // The object from zzd is filled in place inside also, then zzJ produces the result, which
        // is cast to EnergyInformationSourceProto.
        return EnergyInformationSourceProto.zzd()
            .also {
                it.zza(type.toProto())
                it.zzb(timestamp.toProto())
                // A null label skips the setter entirely, leaving the label field unwritten.
                if (label != null) {
                    it.zzc(label)
                }
            }
            .zzJ() as EnergyInformationSourceProto
    }

    public companion object {
        /**
         * An empty label reads back as null through ifEmpty, so a label of "" passes through
         * toProto and back and arrives as null.
         */
        public fun EnergyInformationSourceProto.toObject(): EnergyInformationSource {
            return EnergyInformationSource(
                type = SourceType.fromProto(zza()),
                timestamp = zzb().toObject(),
                label = zzc().ifEmpty { null },
            )
        }
    }
}

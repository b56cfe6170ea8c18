/*
 * Where a suggestion came from; SuggestionMetadataProto.zzc maps stored numbers outside 0 to 3 to
 * UNRECOGNIZED.
 */
package com.google.android.gms.internal.home;

public enum SuggestionSourceProto implements zzbru {
    SUGGESTION_SOURCE_UNSPECIFIED(0),
    SUGGESTION_SOURCE_LLM_GENERATED(1),
    SUGGESTION_SOURCE_STATIC_GOOGLE_CURATED(2),
    SUGGESTION_SOURCE_LEGACY_CURATED_ROUTINE(3),
    UNRECOGNIZED(-1);

    private final int zzf;

    SuggestionSourceProto(int number) {
        this.zzf = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            return zzbsd.zza();
        }
        return zzf;
    }

    @Override
    public final String toString() {
        // UNRECOGNIZED prints "-1".
        return Integer.toString(zzf);
    }
}

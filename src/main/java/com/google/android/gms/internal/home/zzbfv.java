package com.google.android.gms.internal.home;

// The values of SuggestionMetadataProto's repeated enum field. Their enum is not named here, so each stays its number.
final class zzbfv implements zzbrz {
    zzbfv() {}

    @Override
    public final Object zza(int number) {
        return number;
    }
}

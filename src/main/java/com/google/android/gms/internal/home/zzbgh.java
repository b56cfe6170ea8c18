package com.google.android.gms.internal.home;

/**
 * Maps a stored number to its zzbgk constant, giving UNRECOGNIZED for numbers without one, such as
 * 9.
 */
final class zzbgh implements zzbrz {
    public zzbgh() {}

    @Override
    public final Object zza(int number) {
        zzbgk category = zzbgk.zza(number);
        return category == null ? zzbgk.UNRECOGNIZED : category;
    }
}

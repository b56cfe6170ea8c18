/*
 * Builds a zzbwb: zza sets its string, zzb and zzc append zzbpy entries, and each calls zzB first
 * and returns this builder.
 */
package com.google.android.gms.internal.home;

public final class zzbwa extends zzbrk<zzbwb, zzbwa> implements zzbsw {
    zzbwa() {
        super(zzbwb.zzg());
    }

    public final zzbwa zza(String value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final zzbwa zzb(zzbpy value) {
        zzB();
        // One entry goes in as a one-element list, so it takes the same append path as zzc.
        zza.zzj(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbwa zzc(Iterable values) {
        zzB();
        zza.zzj(values);
        return this;
    }
}

/*
 * Builds a zzbzg: zza sets its string, zzb appends one zzbzi as a one-element list and zzc appends
 * many, and each returns this builder.
 */
package com.google.android.gms.internal.home;

public final class zzbzf extends zzbrk<zzbzg, zzbzf> implements zzbsw {
    zzbzf() {
        super(zzbzg.zzg());
    }

    public final zzbzf zza(String value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final zzbzf zzb(zzbzi value) {
        zzB();
        zza.zzj(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbzf zzc(Iterable values) {
        zzB();
        zza.zzj(values);
        return this;
    }
}

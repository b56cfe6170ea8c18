package com.google.android.gms.internal.home;

// Builder of zzapw.
public final class zzapv extends zzbrk<zzapw, zzapv> implements zzbsw {
    zzapv() {
        super(zzapw.zzd());
    }

    public final zzapv zza(Iterable<String> values) {
        zzB();
        zza.zzf(values);
        return this;
    }
}

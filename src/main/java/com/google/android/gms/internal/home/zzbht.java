package com.google.android.gms.internal.home;

public final class zzbht extends zzbrk<zzbhu, zzbht> implements zzbsw {
    zzbht() {
        super(zzbhu.getDefaultInstance());
    }

    public final zzbht zza(String value) {
        zzB();
        java.util.Objects.requireNonNull(value);
        zza.zzd = value;
        return this;
    }
}

package com.google.android.gms.internal.home;

public final class zzbda extends zzbrk<zzbdb, zzbda> implements zzbsw {
    zzbda() {
        super(zzbdb.getDefaultInstance());
    }

    public final zzbda zza(boolean value) {
        zzB();
        zza.zzd = value;
        return this;
    }
}

package com.google.android.gms.internal.home;

public final class zzbeh extends zzbrk<zzbei, zzbeh> implements zzbsw {
    zzbeh() {
        super(zzbei.zzdi());
    }

    public final zzbeh zzb(boolean value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzbeh zza(Iterable value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}

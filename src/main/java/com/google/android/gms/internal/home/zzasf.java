package com.google.android.gms.internal.home;

public final class zzasf extends zzbrk<zzash, zzasf> implements zzbsw {
    zzasf() {
        super(zzash.zzdi());
    }

    public final zzasf zza(zzanp value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzasf zzb(zzavu value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

}

package com.google.android.gms.internal.home;

public final class zzaiy extends zzbrk<zzaiz, zzaiy> implements zzbsw {
    zzaiy() {
        super(zzaiz.zzdi());
    }

    public final zzaiy zza(zzayp value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

}

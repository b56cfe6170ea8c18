package com.google.android.gms.internal.home;

public final class zzbzk extends zzbrk<zzbzl, zzbzk> implements zzbsw {
    zzbzk() {
        super(zzbzl.zzg());
    }

    public final zzbzk zza(String value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final zzbzk zzb(zzbpy value) {
        zzB();
        zza.zzj(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbzk zzc(Iterable values) {
        zzB();
        zza.zzj(values);
        return this;
    }

    public final zzbzk zzd(boolean value) {
        zzB();
        zza.zzk(value);
        return this;
    }
}

package com.google.android.gms.internal.home;

// The builder of zzajg.
public final class zzajf extends zzbrk<zzajg, zzajf> implements zzbsw {
    zzajf() {
        super(zzajg.zzb());
    }

    public final zzajf zza(int feedback) {
        zzB();
        zza.zzd(feedback);
        return this;
    }
}

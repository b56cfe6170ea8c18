package com.google.android.gms.internal.home;

public final class zzbet extends zzbrk<zzbeu, zzbet> implements zzbsw {
    zzbet() {
        super(zzbeu.zzg());
    }

    public final zzbet zza(String automationId) {
        zzB();
        zza.zzh(automationId);
        return this;
    }

    public final zzbet zzb(String automationName) {
        zzB();
        zza.zzi(automationName);
        return this;
    }

    public final zzbet zzc(Iterable displayNames) {
        zzB();
        zza.zzj(displayNames);
        return this;
    }
}

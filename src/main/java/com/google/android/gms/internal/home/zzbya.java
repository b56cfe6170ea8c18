package com.google.android.gms.internal.home;

public final class zzbya extends zzbrk<zzbyb, zzbya> implements zzbsw {
    zzbya() {
        super(zzbyb.zzw());
    }

    public final zzbya zza(zzbxn value) {
        zzB();
        zza.zzr(value);
        return this;
    }

    public final zzbya zzb(zzbze value) {
        zzB();
        zza.zzs(value);
        return this;
    }

    public final zzbya zzc(zzbyl value) {
        zzB();
        zza.zzt(value);
        return this;
    }

    public final zzbya zzd(SubscriptionUpdate value) {
        zzB();
        zza.zzu(value);
        return this;
    }

    public final zzbya zze(zzbyd value) {
        zzB();
        zza.zzv(value);
        return this;
    }

    public final zzbya zzf(zzbwg value) {
        zzB();
        zza.zzx(value);
        return this;
    }

    public final zzbya zzg(zzbye value) {
        zzB();
        zza.zzy(value);
        return this;
    }
}

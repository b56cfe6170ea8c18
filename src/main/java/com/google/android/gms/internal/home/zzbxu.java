package com.google.android.gms.internal.home;

public final class zzbxu extends zzbrk<zzbxv, zzbxu> implements zzbsw {
    zzbxu() {
        super(zzbxv.zzo());
    }

    public final zzbxu zza(zzbxj value) {
        zzB();
        zza.zzh(value);
        return this;
    }

    public final zzbxu zzb(WriteObjectsRequestProto value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final zzbxu zzc(zzbxt value) {
        zzB();
        zza.zzj(value);
        return this;
    }

    public final zzbxu zzd(zzbxp value) {
        zzB();
        zza.zzk(value);
        return this;
    }

    public final zzbxu zze(SendCommandsRequestProto value) {
        zzB();
        zza.zzl(value);
        return this;
    }

    public final zzbxu zzf(zzbxx value) {
        zzB();
        zza.zzm(value);
        return this;
    }
}

package com.google.android.gms.internal.home;

// The builder of zzrw.
public final class zzrv extends zzbrk implements zzbsw {
    public zzrv(byte[] marker) {
        super(zzrw.zzi());
    }

    public final zzrv zza(int value) {
        zzB();
        ((zzrw) zza).zzj(value);
        return this;
    }

    public final zzrv zzb(String value) {
        zzB();
        ((zzrw) zza).zzk(value);
        return this;
    }

    public final zzrv zzc(String value) {
        zzB();
        ((zzrw) zza).zzl(value);
        return this;
    }

    public final zzrv zzd(String value) {
        zzB();
        ((zzrw) zza).zzm(value);
        return this;
    }

    public final zzrv zze(String value) {
        zzB();
        ((zzrw) zza).zzn(value);
        return this;
    }

    public final zzrv zzf(int value) {
        zzB();
        ((zzrw) zza).zzo(value);
        return this;
    }
}

/*
 * Builder over zzazv's default instance with eight chained setters, each calling zzB and then
 * handing its argument to a different zzazv method, zzl through zzs.
 */
package com.google.android.gms.internal.home;

public final class zzazu extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzazu() {
        super(null);
        throw null;
    }

    public final zzazu zza(String s) {
        zzB();
        ((zzazv) zza).zzl(s);
        return this;
    }

    public final zzazu zzb(String s) {
        zzB();
        ((zzazv) zza).zzm(s);
        return this;
    }

    /**
     * zzc and zze both take a zzbtr but forward to different methods, zzn and zzp, so swapping
     * them changes which zzazv method receives the value.
     */
    public final zzazu zzc(zzbtr value) {
        zzB();
        ((zzazv) zza).zzn(value);
        return this;
    }

    public final zzazu zzd(zzbaj value) {
        zzB();
        ((zzazv) zza).zzo(value);
        return this;
    }

    public final zzazu zze(zzbtr value) {
        zzB();
        ((zzazv) zza).zzp(value);
        return this;
    }

    public final zzazu zzf(zzazw value) {
        zzB();
        ((zzazv) zza).zzq(value);
        return this;
    }

    public final zzazu zzg(String s) {
        zzB();
        ((zzazv) zza).zzr(s);
        return this;
    }

    public final zzazu zzh(String s) {
        zzB();
        ((zzazv) zza).zzs(s);
        return this;
    }

    public zzazu(byte[] marker) {
        super(zzazv.zzt());
    }
}

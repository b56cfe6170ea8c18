package com.google.android.gms.internal.home;

public final class zzbmz extends zzbrk implements zzbsw {
    public zzbmz(byte[] ignored) {
        super(zzbnc.zzA());
    }

    // Never used; always throws.
    private zzbmz() {
        super(null);
        throw null;
    }

    public final zzbmz zza(zzbnb eventType) {
        zzB();
        ((zzbnc) this.zza).zzq(eventType);
        return this;
    }

    public final zzbmz zzb(String str) {
        zzB();
        ((zzbnc) this.zza).zzr(str);
        return this;
    }

    public final zzbmz zzc(zzbms value) {
        zzB();
        ((zzbnc) this.zza).zzs(value);
        return this;
    }

    public final zzbmz zzd(Iterable iterable) {
        zzB();
        ((zzbnc) this.zza).zzt(iterable);
        return this;
    }

    public final zzbmz zze(Iterable iterable) {
        zzB();
        ((zzbnc) this.zza).zzu(iterable);
        return this;
    }

    public final zzbmz zzf(boolean value) {
        zzB();
        ((zzbnc) this.zza).zzv(value);
        return this;
    }

    public final zzbmz zzg(zzbna changeType) {
        zzB();
        ((zzbnc) this.zza).zzw(changeType);
        return this;
    }

    public final zzbmz zzh(String str) {
        zzB();
        ((zzbnc) this.zza).zzx(str);
        return this;
    }

    public final zzbmz zzi(zzbmq value) {
        zzB();
        ((zzbnc) this.zza).zzy(value);
        return this;
    }

    public final zzbmz zzj(zzbmu value) {
        zzB();
        ((zzbnc) this.zza).zzz(value);
        return this;
    }
}

package com.google.android.gms.internal.home;

public final class zzbmv extends zzbrk implements zzbsw {
    public zzbmv(byte[] ignored) {
        super(zzbmw.zzp());
    }

    // Never used; always throws.
    private zzbmv() {
        super(null);
        throw null;
    }

    public final zzbmv zza(String str) {
        zzB();
        ((zzbmw) this.zza).zzk(str);
        return this;
    }

    @Deprecated
    public final zzbmv zzb(String str) {
        zzB();
        ((zzbmw) this.zza).zzl(str);
        return this;
    }

    public final zzbmv zzc(long value) {
        zzB();
        ((zzbmw) this.zza).zzm(value);
        return this;
    }

    public final zzbmv zzd(long value) {
        zzB();
        ((zzbmw) this.zza).zzn(value);
        return this;
    }

    public final zzbmv zze(zzbpy value) {
        zzB();
        ((zzbmw) this.zza).zzo(value);
        return this;
    }
}

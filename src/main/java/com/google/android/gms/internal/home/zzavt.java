package com.google.android.gms.internal.home;

public final class zzavt extends zzbrk<zzavu, zzavt> implements zzbsw {
    zzavt() {
        super(zzavu.zzdi());
    }

    public final zzavt zza(String value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzavt zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzavt zzc(zzayp value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final zzavt zzd(zzawr value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

    public final zzavt zze(zzayl value) {
        zzB();
        zza.zzs5(value);
        return this;
    }

    public final zzavt zzf(zzasi value) {
        zzB();
        zza.zzs6(value);
        return this;
    }

    public final zzavt zzg(zzauo value) {
        zzB();
        zza.zzs7(value);
        return this;
    }

    public final zzavt zzh(zzana value) {
        zzB();
        zza.zzs8(value);
        return this;
    }

    public final zzavt zzi(zzana value) {
        zzB();
        zza.zzs9(value);
        return this;
    }

    public final zzavt zzj(zzakt value) {
        zzB();
        zza.zzs10(value);
        return this;
    }

    public final zzavt zzk(zzana value) {
        zzB();
        zza.zzs11(value);
        return this;
    }

    public final zzavt zzl(zzbqx value) {
        zzB();
        zza.zzs12(value);
        return this;
    }

    public final zzavt zzm(zzbqx value) {
        zzB();
        zza.zzs13(value);
        return this;
    }

    public final zzavt zzn(zzagy value) {
        zzB();
        zza.zzs14(value);
        return this;
    }

}

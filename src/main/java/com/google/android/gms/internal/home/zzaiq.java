package com.google.android.gms.internal.home;

public final class zzaiq extends zzbrk<zzair, zzaiq> implements zzbsw {
    zzaiq() {
        super(zzair.zzdi());
    }

    public final zzaiq zza(String value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzaiq zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzaiq zzc(String value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final zzaiq zzd(String value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

    public final zzaiq zze(AutomationGraphProto value) {
        zzB();
        zza.zzs5(value);
        return this;
    }

    public final zzaiq zzf(Iterable value) {
        zzB();
        zza.zzs6(value);
        return this;
    }

    public final zzaiq zzg(java.util.Map<String, zzbql> value) {
        zzB();
        zza.zzs7(value);
        return this;
    }

    public final zzaiq zzh(boolean value) {
        zzB();
        zza.zzs8(value);
        return this;
    }

    public final zzaiq zzi(String value) {
        zzB();
        zza.zzs9(value);
        return this;
    }

    public final zzaiq zzj(String value) {
        zzB();
        zza.zzs10(value);
        return this;
    }

    public final zzaiq zzk(zzaip value) {
        zzB();
        zza.zzs11(value);
        return this;
    }

    public final zzaiq zzl(AutomationSourceMetadata value) {
        zzB();
        zza.zzs12(value);
        return this;
    }

    public final zzaiq zzm(zzbei value) {
        zzB();
        zza.zzs13(value);
        return this;
    }

    public final zzaiq zzn(int value) {
        zzB();
        zza.zzs14(value);
        return this;
    }

    public final zzaiq zzo(int value) {
        zzB();
        zza.zzs15(value);
        return this;
    }

    public final zzaiq zzp(int value) {
        zzB();
        zza.zzs16(value);
        return this;
    }

    public final zzaiq zzq(boolean value) {
        zzB();
        zza.zzs17(value);
        return this;
    }

    public final zzaiq zzr(boolean value) {
        zzB();
        zza.zzs18(value);
        return this;
    }

}

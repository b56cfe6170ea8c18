package com.google.android.gms.internal.home;

public final class zzbwd extends zzbrq<zzbwd, zzbwc> implements zzbsw {
    private static final zzbwd zza;
    private zzbtr zzd;
    private zzbpy zze;
    private int zzf;
    private long zzg;

    private zzbwd() {
    }

    static {
        zzbwd instance = new zzbwd();
        zza = instance;
        zzbrq.zzas(zzbwd.class, instance);
    }

    public static zzbwd zzi() {
        return zza;
    }

    public static zzbwc zzj() {
        return (zzbwc) zza.zzam();
    }

    public final zzbtr zzc() {
        return zzd == null ? zzbtr.zzh() : zzd;
    }

    final void zzk(zzbtr value) {
        value.getClass();
        zzd = value;
    }

    public final zzbpy zzf() {
        return zze == null ? zzbpy.zzh() : zze;
    }

    final void zzl(zzbpy value) {
        value.getClass();
        zze = value;
    }

    public final zzbwe zzg() {
        zzbwe value = zzbwe.zzb(zzf);
        return value == null ? zzbwe.UNRECOGNIZED : value;
    }

    final void zzm(zzbwe value) {
        zzf = value.getNumber();
    }

    public final long zzh() {
        return zzg;
    }

    final void zzn(long value) {
        zzg = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u000c\u0004\u0003", new Object[]{"zzd", "zze", "zzf", "zzg"});
            case 3:
                return new zzbwd();
            case 4:
                return new zzbwc();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

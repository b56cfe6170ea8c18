package com.google.android.gms.internal.home;

public final class zzbwm extends zzbrq<zzbwm, zzbwk> implements zzbsw {
    private static final zzbwm zza;
    private int zzc = 0;
    private Object zzd;
    private int zze;

    private zzbwm() {
    }

    static {
        zzbwm instance = new zzbwm();
        zza = instance;
        zzbrq.zzas(zzbwm.class, instance);
    }

    public static zzbwm zzi() {
        return zza;
    }

    public static zzbwk zzc() {
        return (zzbwk) zza.zzam();
    }

    public final zzbwl zza() {
        zzbwl value = zzbwl.zzb(zze);
        return value == null ? zzbwl.UNRECOGNIZED : value;
    }

    final void zzf(zzbwl value) {
        zze = value.getNumber();
    }

    public final String zzb() {
        return zzc == 2 ? (String) zzd : "";
    }

    final void zzg(String value) {
        value.getClass();
        zzd = value;
        zzc = 2;
    }

    public final String zze() {
        return zzc == 3 ? (String) zzd : "";
    }

    final void zzh(String value) {
        value.getClass();
        zzd = value;
        zzc = 3;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u023b\u0000\u0003\u023b\u0000", new Object[]{"zzd", "zzc", "zze"});
            case 3:
                return new zzbwm();
            case 4:
                return new zzbwk();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

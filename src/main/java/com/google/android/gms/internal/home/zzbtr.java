package com.google.android.gms.internal.home;

public final class zzbtr extends zzbrq<zzbtr, zzbtq> implements zzbsw {
    private static final zzbtr zza;
    private long zzd;
    private int zze;

    private zzbtr() {
    }

    static {
        zzbtr instance = new zzbtr();
        zza = instance;
        zzbrq.zzas(zzbtr.class, instance);
    }

    public static zzbtr zzh() {
        return zza;
    }

    public static zzbtq zzg() {
        return (zzbtq) zza.zzam();
    }

    public final long zzc() {
        return zzd;
    }

    final void zzi(long value) {
        zzd = value;
    }

    public final int zzf() {
        return zze;
    }

    final void zzj(int value) {
        zze = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0004", new Object[]{"zzd", "zze"});
            case 3:
                return new zzbtr();
            case 4:
                return new zzbtq();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

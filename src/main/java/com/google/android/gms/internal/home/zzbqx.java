package com.google.android.gms.internal.home;

// A duration: seconds and nanoseconds of the same sign.
public final class zzbqx extends zzbrq<zzbqx, zzbqw> implements zzbsw {
    private static final zzbqx zza;
    private long zzf1 = 0L;
    private int zzf2 = 0;

    static {
        zzbqx instance = new zzbqx();
        zza = instance;
        zzbrq.zzas(zzbqx.class, instance);
    }

    private zzbqx() {
    }

    static zzbqx zzdi() {
        return zza;
    }

    public static zzbqw zzg() {
        return (zzbqw) zza.zzam();
    }

    public final long zzc() {
        return zzf1;
    }

    final void zzs1(long value) {
        zzf1 = value;
    }

    public final int zzf() {
        return zzf2;
    }

    final void zzs2(int value) {
        zzf2 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0004",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new zzbqx();
            case 4:
                return new zzbqw();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

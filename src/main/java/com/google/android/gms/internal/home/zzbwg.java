package com.google.android.gms.internal.home;

public final class zzbwg extends zzbrq<zzbwg, zzbwj> implements zzbsw {
    private static final zzbwg zza;
    private int zzc = 0;
    private Object zzd;

    private zzbwg() {
    }

    static {
        zzbwg instance = new zzbwg();
        zza = instance;
        zzbrq.zzas(zzbwg.class, instance);
    }

    public static zzbwg zzg() {
        return zza;
    }

    public static zzbwj zzi() {
        return (zzbwj) zza.zzam();
    }

    public final int zzh() {
        return zzc;
    }

    public final ObjectEventsProto zzc() {
        return zzc == 3 ? (ObjectEventsProto) zzd : ObjectEventsProto.zzg();
    }

    final void zzj(ObjectEventsProto value) {
        value.getClass();
        zzd = value;
        zzc = 3;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0001\u0000\u0003\u0003\u0001\u0000\u0000\u0000\u0003<\u0000", new Object[]{"zzd", "zzc", ObjectEventsProto.class});
            case 3:
                return new zzbwg();
            case 4:
                return new zzbwj();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

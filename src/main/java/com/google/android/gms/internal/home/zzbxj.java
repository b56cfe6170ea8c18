package com.google.android.gms.internal.home;

public final class zzbxj extends zzbrq<zzbxj, zzbxi> implements zzbsw {
    private static final zzbxj zza;
    private int zzc = 0;
    private Object zzd;

    private zzbxj() {
    }

    static {
        zzbxj instance = new zzbxj();
        zza = instance;
        zzbrq.zzas(zzbxj.class, instance);
    }

    public static zzbxj zzc() {
        return zza;
    }

    public static zzbxi zzd() {
        return (zzbxi) zza.zzam();
    }

    public final MapObjectFilterProto zza() {
        return zzc == 1 ? (MapObjectFilterProto) zzd : MapObjectFilterProto.zzk();
    }

    final void zze(MapObjectFilterProto value) {
        value.getClass();
        zzd = value;
        zzc = 1;
    }

    public final ReduceObjectFilterProto zzb() {
        return zzc == 2 ? (ReduceObjectFilterProto) zzd : ReduceObjectFilterProto.zzg();
    }

    final void zzf(ReduceObjectFilterProto value) {
        value.getClass();
        zzd = value;
        zzc = 2;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", new Object[]{"zzd", "zzc", MapObjectFilterProto.class, ReduceObjectFilterProto.class});
            case 3:
                return new zzbxj();
            case 4:
                return new zzbxi();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

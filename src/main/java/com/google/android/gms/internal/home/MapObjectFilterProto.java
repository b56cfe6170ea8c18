package com.google.android.gms.internal.home;

import java.util.List;

public final class MapObjectFilterProto extends zzbrq<MapObjectFilterProto, MapObjectFilterProtoBuilder> implements zzbsw {
    private static final MapObjectFilterProto zza;
    private zzbsc zzd = zzbrq.zzaz();
    private zzbsc zze = zzbrq.zzaz();

    private MapObjectFilterProto() {
    }

    static {
        MapObjectFilterProto instance = new MapObjectFilterProto();
        zza = instance;
        zzbrq.zzas(MapObjectFilterProto.class, instance);
    }

    public static MapObjectFilterProto zzk() {
        return zza;
    }

    public static MapObjectFilterProtoBuilder zzg() {
        return (MapObjectFilterProtoBuilder) zza.zzam();
    }

    public final List zzc() {
        return zzd;
    }

    final void zzi(Iterable values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    public final List zzf() {
        return zze;
    }

    final void zzj(Iterable values) {
        if (!zze.zza()) {
            zze = zzbrq.zzaA(zze);
        }
        zzbps.zzae(values, zze);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u021a\u0002\u001b", new Object[]{"zzd", "zze", SupportCheckProto.class});
            case 3:
                return new MapObjectFilterProto();
            case 4:
                return new MapObjectFilterProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

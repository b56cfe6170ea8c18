package com.google.android.gms.internal.home;

import java.util.List;

public final class WriteObjectsResponseProto extends zzbrq<WriteObjectsResponseProto, WriteObjectsResponseProtoBuilder> implements zzbsw {
    public static final int zzb = 0;
    private static final WriteObjectsResponseProto zza;
    private zzbsc zzd = zzbrq.zzaz();

    private WriteObjectsResponseProto() {
    }

    static {
        WriteObjectsResponseProto instance = new WriteObjectsResponseProto();
        zza = instance;
        zzbrq.zzas(WriteObjectsResponseProto.class, instance);
    }

    public static WriteObjectsResponseProto zzg() {
        return zza;
    }

    public static WriteObjectsResponseProtoBuilder zzh() {
        return (WriteObjectsResponseProtoBuilder) zza.zzam();
    }

    public final List<zzbzg> zzc() {
        return zzd;
    }

    final void zzf(Iterable values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", zzbzg.class});
            case 3:
                return new WriteObjectsResponseProto();
            case 4:
                return new WriteObjectsResponseProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

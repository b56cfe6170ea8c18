package com.google.android.gms.internal.home;

import java.util.List;

public final class WriteObjectsRequestProto extends zzbrq<WriteObjectsRequestProto, WriteObjectsRequestProtoBuilder> implements zzbsw {
    public static final int zzb = 0;
    private static final WriteObjectsRequestProto zza;
    private zzbsc zzd = zzbrq.zzaz();

    private WriteObjectsRequestProto() {
    }

    static {
        WriteObjectsRequestProto instance = new WriteObjectsRequestProto();
        zza = instance;
        zzbrq.zzas(WriteObjectsRequestProto.class, instance);
    }

    public static WriteObjectsRequestProto zzg() {
        return zza;
    }

    public static WriteObjectsRequestProtoBuilder zzh() {
        return (WriteObjectsRequestProtoBuilder) zza.zzam();
    }

    public final List zzc() {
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
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", ObjectWriteProto.class});
            case 3:
                return new WriteObjectsRequestProto();
            case 4:
                return new WriteObjectsRequestProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

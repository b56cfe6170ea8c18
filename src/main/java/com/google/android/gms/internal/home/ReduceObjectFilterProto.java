package com.google.android.gms.internal.home;

import java.util.List;

public final class ReduceObjectFilterProto extends zzbrq<ReduceObjectFilterProto, ReduceObjectFilterProtoBuilder> implements zzbsw {
    private static final ReduceObjectFilterProto zza;
    private zzbsc zzd = zzbrq.zzaz();

    private ReduceObjectFilterProto() {
    }

    static {
        ReduceObjectFilterProto instance = new ReduceObjectFilterProto();
        zza = instance;
        zzbrq.zzas(ReduceObjectFilterProto.class, instance);
    }

    public static ReduceObjectFilterProto zzg() {
        return zza;
    }

    public static ReduceObjectFilterProtoBuilder zzf() {
        return (ReduceObjectFilterProtoBuilder) zza.zzam();
    }

    public final List zzc() {
        return zzd;
    }

    final void zzh(Iterable values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", new Object[]{"zzd"});
            case 3:
                return new ReduceObjectFilterProto();
            case 4:
                return new ReduceObjectFilterProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

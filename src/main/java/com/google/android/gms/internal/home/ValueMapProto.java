package com.google.android.gms.internal.home;

// A map of values: its entries.
public final class ValueMapProto extends zzbrq<ValueMapProto, ValueMapProtoBuilder> implements zzbsw {
    private static final ValueMapProto zza;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        ValueMapProto instance = new ValueMapProto();
        zza = instance;
        zzbrq.zzas(ValueMapProto.class, instance);
    }

    private ValueMapProto() {
    }

    static ValueMapProto zzdi() {
        return zza;
    }

    public static ValueMapProtoBuilder zzb() {
        return (ValueMapProtoBuilder) zza.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<ValueMapEntryProto> zza() {
        return (java.util.List<ValueMapEntryProto>) zzf1;
    }

    final void zzs1(Iterable values) {
        if (!zzf1.zza()) {
            zzf1 = zzbrq.zzaA(zzf1);
        }
        zzbps.zzae(values, zzf1);
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                        new Object[]{"zzf1", ValueMapEntryProto.class});
            case 3:
                return new ValueMapProto();
            case 4:
                return new ValueMapProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

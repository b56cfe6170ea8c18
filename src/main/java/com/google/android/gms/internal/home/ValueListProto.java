package com.google.android.gms.internal.home;

// A list of values.
public final class ValueListProto extends zzbrq<ValueListProto, ValueListProtoBuilder> implements zzbsw {
    private static final ValueListProto zza;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        ValueListProto instance = new ValueListProto();
        zza = instance;
        zzbrq.zzas(ValueListProto.class, instance);
    }

    private ValueListProto() {
    }

    static ValueListProto zzdi() {
        return zza;
    }

    public static ValueListProtoBuilder zzb() {
        return (ValueListProtoBuilder) zza.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<zzbdi> zza() {
        return (java.util.List<zzbdi>) zzf1;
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
                        new Object[]{"zzf1", zzbdi.class});
            case 3:
                return new ValueListProto();
            case 4:
                return new ValueListProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

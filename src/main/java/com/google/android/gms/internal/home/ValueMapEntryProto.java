package com.google.android.gms.internal.home;

// One entry of a map of values.
public final class ValueMapEntryProto extends zzbrq<ValueMapEntryProto, ValueMapEntryProtoBuilder> implements zzbsw {
    private static final ValueMapEntryProto zza;
    private zzbdi zzf1;
    private zzbdi zzf2;

    static {
        ValueMapEntryProto instance = new ValueMapEntryProto();
        zza = instance;
        zzbrq.zzas(ValueMapEntryProto.class, instance);
    }

    private ValueMapEntryProto() {
    }

    static ValueMapEntryProto zzdi() {
        return zza;
    }

    public static ValueMapEntryProtoBuilder zzc() {
        return (ValueMapEntryProtoBuilder) zza.zzam();
    }

    public final zzbdi zza() {
        return zzf1 == null ? zzbdi.zzdi() : zzf1;
    }

    final void zzs1(zzbdi value) {
        java.util.Objects.requireNonNull(value);
        zzf1 = value;
    }

    public final zzbdi zzb() {
        return zzf2 == null ? zzbdi.zzdi() : zzf2;
    }

    final void zzs2(zzbdi value) {
        java.util.Objects.requireNonNull(value);
        zzf2 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new ValueMapEntryProto();
            case 4:
                return new ValueMapEntryProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

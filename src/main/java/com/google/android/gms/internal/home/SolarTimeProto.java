package com.google.android.gms.internal.home;

// A solar time: sunrise or sunset, with an offset.
public final class SolarTimeProto extends zzbrq<SolarTimeProto, SolarTimeProtoBuilder> implements zzbsw {
    private static final SolarTimeProto zza;
    private int zzf1;
    private zzbqx zzf2;

    static {
        SolarTimeProto instance = new SolarTimeProto();
        zza = instance;
        zzbrq.zzas(SolarTimeProto.class, instance);
    }

    private SolarTimeProto() {
    }

    static SolarTimeProto zzdi() {
        return zza;
    }

    public static SolarTimeProtoBuilder zzc() {
        return (SolarTimeProtoBuilder) zza.zzam();
    }

    public final SolarTimeTypeProto zza() {
        SolarTimeTypeProto value = SolarTimeTypeProto.zza(zzf1);
        return zzO(value == null ? SolarTimeTypeProto.UNRECOGNIZED : value);
    }

    final void zzs1(SolarTimeTypeProto value) {
        zzf1 = value.getNumber();
    }

    public final zzbqx zzb() {
        return zzf2 == null ? zzbqx.zzdi() : zzf2;
    }

    final void zzs2(zzbqx value) {
        java.util.Objects.requireNonNull(value);
        zzf2 = value;
    }

    private static <E extends Enum<E>> E zzO(E value) {
        return value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0009",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new SolarTimeProto();
            case 4:
                return new SolarTimeProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

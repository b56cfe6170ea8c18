package com.google.android.gms.internal.home;

// A named enum or bitmap value: its type name and its number or value name.
public final class EnumValueProto extends zzbrq<EnumValueProto, EnumValueProtoBuilder> implements zzbsw {
    private static final EnumValueProto zza;
    private int zzc0 = 0;
    private Object zzo0;
    private String zzf1 = "";

    static {
        EnumValueProto instance = new EnumValueProto();
        zza = instance;
        zzbrq.zzas(EnumValueProto.class, instance);
    }

    private EnumValueProto() {
    }

    static EnumValueProto zzdi() {
        return zza;
    }

    public static EnumValueProtoBuilder zzd() {
        return (EnumValueProtoBuilder) zza.zzam();
    }

    public final String zza() {
        return zzf1;
    }

    final void zzs1(String value) {
        java.util.Objects.requireNonNull(value);
        zzf1 = value;
    }

    public final long zzb() {
        return zzc0 == 2 ? (Long) zzo0 : 0L;
    }

    final void zzs2(long value) {
        zzo0 = value;
        zzc0 = 2;
    }

    public final String zzc() {
        return zzc0 == 3 ? (String) zzo0 : "";
    }

    final void zzs3(String value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 3;
    }

    // 1 number, 2 value name; 0 when none is set.
    public final int zzj() {
        return zzc0 == 0 ? 0 : zzc0 - 1;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0035\u0000\u0003\u023b\u0000",
                        new Object[]{"zzo0", "zzc0", "zzf1"});
            case 3:
                return new EnumValueProto();
            case 4:
                return new EnumValueProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

package com.google.android.gms.internal.home;

// A condition: an expression or a reference, held for an optional duration.
public final class ConditionProto extends zzbrq<ConditionProto, ConditionProtoBuilder> implements zzbsw {
    private static final ConditionProto zza;
    private int zzc0 = 0;
    private Object zzo0;
    private zzbqx zzf3;

    static {
        ConditionProto instance = new ConditionProto();
        zza = instance;
        zzbrq.zzas(ConditionProto.class, instance);
    }

    private ConditionProto() {
    }

    static ConditionProto zzdi() {
        return zza;
    }

    public static ConditionProtoBuilder zzf() {
        return (ConditionProtoBuilder) zza.zzam();
    }

    public final AutomationExpressionProto zzb() {
        return zzc0 == 1 ? (AutomationExpressionProto) zzo0 : AutomationExpressionProto.zzdi();
    }

    public final boolean zza() {
        return zzc0 == 1;
    }

    final void zzs1(AutomationExpressionProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 1;
    }

    public final String zzc() {
        return zzc0 == 2 ? (String) zzo0 : "";
    }

    final void zzs2(String value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 2;
    }

    public final zzbqx zzg() {
        return zzf3 == null ? zzbqx.zzdi() : zzf3;
    }

    public final boolean zzd() {
        return zzf3 != null;
    }

    final void zzs3(zzbqx value) {
        java.util.Objects.requireNonNull(value);
        zzf3 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u023b\u0000\u0003\u0009",
                        new Object[]{"zzo0", "zzc0", AutomationExpressionProto.class, "zzf3"});
            case 3:
                return new ConditionProto();
            case 4:
                return new ConditionProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

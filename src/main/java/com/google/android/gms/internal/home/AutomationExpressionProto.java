package com.google.android.gms.internal.home;

// An expression: its operator, its operands and its id.
public final class AutomationExpressionProto extends zzbrq<AutomationExpressionProto, AutomationExpressionProtoBuilder> implements zzbsw {
    private static final AutomationExpressionProto zza;
    private int zzf1;
    private zzbsc zzf2 = zzbrq.zzaz();
    private String zzf3 = "";

    static {
        AutomationExpressionProto instance = new AutomationExpressionProto();
        zza = instance;
        zzbrq.zzas(AutomationExpressionProto.class, instance);
    }

    private AutomationExpressionProto() {
    }

    static AutomationExpressionProto zzdi() {
        return zza;
    }

    public static AutomationExpressionProtoBuilder zzd() {
        return (AutomationExpressionProtoBuilder) zza.zzam();
    }

    public final ExpressionOperatorProto zza() {
        ExpressionOperatorProto value = ExpressionOperatorProto.zza(zzf1);
        return zzO(value == null ? ExpressionOperatorProto.UNRECOGNIZED : value);
    }

    final void zzs1(ExpressionOperatorProto value) {
        zzf1 = value.getNumber();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<OperandProto> zzb() {
        return (java.util.List<OperandProto>) zzf2;
    }

    final void zzs2(Iterable values) {
        if (!zzf2.zza()) {
            zzf2 = zzbrq.zzaA(zzf2);
        }
        zzbps.zzae(values, zzf2);
    }

    public final String zzc() {
        return zzf3;
    }

    final void zzs3(String value) {
        java.util.Objects.requireNonNull(value);
        zzf3 = value;
    }

    private static <E extends Enum<E>> E zzO(E value) {
        return value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u000c\u0002\u001b\u0003\u0208",
                        new Object[]{"zzf1", "zzf2", OperandProto.class, "zzf3"});
            case 3:
                return new AutomationExpressionProto();
            case 4:
                return new AutomationExpressionProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

package com.google.android.gms.internal.home;

// An operand of an expression: a constant, a reference, an expression, a field id or a variable declaration.
public final class OperandProto extends zzbrq<OperandProto, OperandProtoBuilder> implements zzbsw {
    private static final OperandProto zza;
    private int zzc0 = 0;
    private Object zzo0;

    static {
        OperandProto instance = new OperandProto();
        zza = instance;
        zzbrq.zzas(OperandProto.class, instance);
    }

    private OperandProto() {
    }

    static OperandProto zzdi() {
        return zza;
    }

    public static OperandProtoBuilder zzj() {
        return (OperandProtoBuilder) zza.zzam();
    }

    public final zzbdi zza() {
        return zzc0 == 1 ? (zzbdi) zzo0 : zzbdi.zzdi();
    }

    final void zzs1(zzbdi value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 1;
    }

    public final String zzc() {
        return zzc0 == 2 ? (String) zzo0 : "";
    }

    public final boolean zzb() {
        return zzc0 == 2;
    }

    final void zzs2(String value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 2;
    }

    public final AutomationExpressionProto zzf() {
        return zzc0 == 3 ? (AutomationExpressionProto) zzo0 : AutomationExpressionProto.zzdi();
    }

    public final boolean zzd() {
        return zzc0 == 3;
    }

    final void zzs3(AutomationExpressionProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 3;
    }

    public final int zzg() {
        return zzc0 == 4 ? (Integer) zzo0 : 0;
    }

    final void zzs4(int value) {
        zzo0 = value;
        zzc0 = 4;
    }

    public final String zzh() {
        return zzc0 == 5 ? (String) zzo0 : "";
    }

    final void zzs5(String value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 5;
    }

    // 1 constant, 2 reference, 3 expression, 4 field id, 5 variable declaration; 0 when none is set.
    public final int zzq() {
        return zzc0;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u023b\u0000\u0003\u003c\u0000\u0004\u0037\u0000\u0005\u023b\u0000",
                        new Object[]{"zzo0", "zzc0", zzbdi.class, AutomationExpressionProto.class});
            case 3:
                return new OperandProto();
            case 4:
                return new OperandProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

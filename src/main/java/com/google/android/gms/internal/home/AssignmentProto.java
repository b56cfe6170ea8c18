package com.google.android.gms.internal.home;

// An assignment: a constant, a reference or an expression.
public final class AssignmentProto extends zzbrq<AssignmentProto, AssignmentProtoBuilder> implements zzbsw {
    private static final AssignmentProto zza;
    private int zzc0 = 0;
    private Object zzo0;

    static {
        AssignmentProto instance = new AssignmentProto();
        zza = instance;
        zzbrq.zzas(AssignmentProto.class, instance);
    }

    private AssignmentProto() {
    }

    static AssignmentProto zzdi() {
        return zza;
    }

    public static AssignmentProtoBuilder zzd() {
        return (AssignmentProtoBuilder) zza.zzam();
    }

    public final zzbdi zzb() {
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

    final void zzs2(String value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 2;
    }

    public final AutomationExpressionProto zzf() {
        return zzc0 == 3 ? (AutomationExpressionProto) zzo0 : AutomationExpressionProto.zzdi();
    }

    final void zzs3(AutomationExpressionProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 3;
    }

    // 1 constant, 2 reference, 3 expression; 0 when none is set.
    public final int zza() {
        return zzc0;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u023b\u0000\u0003\u003c\u0000",
                        new Object[]{"zzo0", "zzc0", zzbdi.class, AutomationExpressionProto.class});
            case 3:
                return new AssignmentProto();
            case 4:
                return new AssignmentProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

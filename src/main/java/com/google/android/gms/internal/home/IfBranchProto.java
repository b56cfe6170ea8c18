package com.google.android.gms.internal.home;

// One branch of an if flow: its condition (an expression or a reference) and its node.
public final class IfBranchProto extends zzbrq<IfBranchProto, IfBranchProtoBuilder> implements zzbsw {
    private static final IfBranchProto zza;
    private int zzc0 = 0;
    private Object zzo0;
    private AutomationNodeProto zzf3;

    static {
        IfBranchProto instance = new IfBranchProto();
        zza = instance;
        zzbrq.zzas(IfBranchProto.class, instance);
    }

    private IfBranchProto() {
    }

    static IfBranchProto zzdi() {
        return zza;
    }

    public static IfBranchProtoBuilder zzf() {
        return (IfBranchProtoBuilder) zza.zzam();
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

    public final AutomationNodeProto zzd() {
        return zzf3 == null ? AutomationNodeProto.zzdi() : zzf3;
    }

    final void zzs3(AutomationNodeProto value) {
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
                return new IfBranchProto();
            case 4:
                return new IfBranchProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

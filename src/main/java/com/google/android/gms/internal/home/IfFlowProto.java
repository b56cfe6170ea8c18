package com.google.android.gms.internal.home;

// An if flow: the first branch, the else-if branches and the optional else node.
public final class IfFlowProto extends zzbrq<IfFlowProto, IfFlowProtoBuilder> implements zzbsw {
    private static final IfFlowProto zza;
    private IfBranchProto zzf1;
    private zzbsc zzf2 = zzbrq.zzaz();
    private AutomationNodeProto zzf3;

    static {
        IfFlowProto instance = new IfFlowProto();
        zza = instance;
        zzbrq.zzas(IfFlowProto.class, instance);
    }

    private IfFlowProto() {
    }

    static IfFlowProto zzdi() {
        return zza;
    }

    public static IfFlowProtoBuilder zzf() {
        return (IfFlowProtoBuilder) zza.zzam();
    }

    public final IfBranchProto zza() {
        return zzf1 == null ? IfBranchProto.zzdi() : zzf1;
    }

    final void zzs1(IfBranchProto value) {
        java.util.Objects.requireNonNull(value);
        zzf1 = value;
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<IfBranchProto> zzb() {
        return (java.util.List<IfBranchProto>) zzf2;
    }

    final void zzs2(Iterable values) {
        if (!zzf2.zza()) {
            zzf2 = zzbrq.zzaA(zzf2);
        }
        zzbps.zzae(values, zzf2);
    }

    public final AutomationNodeProto zzd() {
        return zzf3 == null ? AutomationNodeProto.zzdi() : zzf3;
    }

    public final boolean zzc() {
        return zzf3 != null;
    }

    final void zzs3(AutomationNodeProto value) {
        java.util.Objects.requireNonNull(value);
        zzf3 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0009\u0002\u001b\u0003\u0009",
                        new Object[]{"zzf1", "zzf2", IfBranchProto.class, "zzf3"});
            case 3:
                return new IfFlowProto();
            case 4:
                return new IfFlowProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

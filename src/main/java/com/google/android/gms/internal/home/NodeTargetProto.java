package com.google.android.gms.internal.home;

// The target of a starter, state reader or action: an entity, an entity reference or an entity filter; a trait, event or command id; and the parameters.
public final class NodeTargetProto extends zzbrq<NodeTargetProto, NodeTargetProtoBuilder> implements zzbsw {
    private static final NodeTargetProto zza;
    private int zzc0 = 0;
    private Object zzo0;
    private int zzc1 = 0;
    private Object zzo1;
    private zzbsc zzf7 = zzbrq.zzaz();

    static {
        NodeTargetProto instance = new NodeTargetProto();
        zza = instance;
        zzbrq.zzas(NodeTargetProto.class, instance);
    }

    private NodeTargetProto() {
    }

    static NodeTargetProto zzdi() {
        return zza;
    }

    public static NodeTargetProtoBuilder zzi() {
        return (NodeTargetProtoBuilder) zza.zzam();
    }

    public final EntityProto zzb() {
        return zzc0 == 1 ? (EntityProto) zzo0 : EntityProto.zzdi();
    }

    final void zzs1(EntityProto value) {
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

    public final AutomationExpressionProto zzd() {
        return zzc0 == 3 ? (AutomationExpressionProto) zzo0 : AutomationExpressionProto.zzdi();
    }

    final void zzs3(AutomationExpressionProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 3;
    }

    public final String zzf() {
        return zzc1 == 4 ? (String) zzo1 : "";
    }

    final void zzs4(String value) {
        java.util.Objects.requireNonNull(value);
        zzo1 = value;
        zzc1 = 4;
    }

    public final String zzg() {
        return zzc1 == 5 ? (String) zzo1 : "";
    }

    final void zzs5(String value) {
        java.util.Objects.requireNonNull(value);
        zzo1 = value;
        zzc1 = 5;
    }

    public final String zzh() {
        return zzc1 == 6 ? (String) zzo1 : "";
    }

    final void zzs6(String value) {
        java.util.Objects.requireNonNull(value);
        zzo1 = value;
        zzc1 = 6;
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<NodeParameterProto> zzk() {
        return (java.util.List<NodeParameterProto>) zzf7;
    }

    final void zzs7(Iterable values) {
        if (!zzf7.zza()) {
            zzf7 = zzbrq.zzaA(zzf7);
        }
        zzbps.zzae(values, zzf7);
    }

    // 1 entity, 2 entity reference, 3 entity filter; 0 when none is set.
    public final int zza() {
        return zzc0;
    }

    // 4 trait, 5 event, 6 command; 0 when none is set.
    public final int zzj() {
        return zzc1;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0007\u0002\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u003c\u0000\u0002\u023b\u0000\u0003\u003c\u0000\u0004\u023b\u0001\u0005\u023b\u0001\u0006\u023b\u0001\u0007\u001b",
                        new Object[]{"zzo0", "zzc0", "zzo1", "zzc1", EntityProto.class, AutomationExpressionProto.class, "zzf7", NodeParameterProto.class});
            case 3:
                return new NodeTargetProto();
            case 4:
                return new NodeTargetProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

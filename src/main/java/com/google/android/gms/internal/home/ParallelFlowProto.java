package com.google.android.gms.internal.home;

// A parallel flow: its nodes and when it ends.
public final class ParallelFlowProto extends zzbrq<ParallelFlowProto, ParallelFlowProtoBuilder> implements zzbsw {
    private static final ParallelFlowProto zza;
    private zzbsc zzf1 = zzbrq.zzaz();
    private int zzf2;

    static {
        ParallelFlowProto instance = new ParallelFlowProto();
        zza = instance;
        zzbrq.zzas(ParallelFlowProto.class, instance);
    }

    private ParallelFlowProto() {
    }

    static ParallelFlowProto zzdi() {
        return zza;
    }

    public static ParallelFlowProtoBuilder zzc() {
        return (ParallelFlowProtoBuilder) zza.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<AutomationNodeProto> zza() {
        return (java.util.List<AutomationNodeProto>) zzf1;
    }

    final void zzs1(Iterable values) {
        if (!zzf1.zza()) {
            zzf1 = zzbrq.zzaA(zzf1);
        }
        zzbps.zzae(values, zzf1);
    }

    public final JoinSemanticTypeProto zzb() {
        return zzO(JoinSemanticTypeProto.zza(zzf2));
    }

    final void zzs2(JoinSemanticTypeProto value) {
        zzf2 = value.getNumber();
    }

    private static <E extends Enum<E>> E zzO(E value) {
        return value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u000c",
                        new Object[]{"zzf1", AutomationNodeProto.class, "zzf2"});
            case 3:
                return new ParallelFlowProto();
            case 4:
                return new ParallelFlowProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

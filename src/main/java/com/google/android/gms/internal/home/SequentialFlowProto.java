package com.google.android.gms.internal.home;

// A sequential flow: its nodes in order.
public final class SequentialFlowProto extends zzbrq<SequentialFlowProto, SequentialFlowProtoBuilder> implements zzbsw {
    private static final SequentialFlowProto zza;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        SequentialFlowProto instance = new SequentialFlowProto();
        zza = instance;
        zzbrq.zzas(SequentialFlowProto.class, instance);
    }

    private SequentialFlowProto() {
    }

    static SequentialFlowProto zzdi() {
        return zza;
    }

    public static SequentialFlowProtoBuilder zzb() {
        return (SequentialFlowProtoBuilder) zza.zzam();
    }

    public static SequentialFlowProto zzc() {
        return zza;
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


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                        new Object[]{"zzf1", AutomationNodeProto.class});
            case 3:
                return new SequentialFlowProto();
            case 4:
                return new SequentialFlowProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

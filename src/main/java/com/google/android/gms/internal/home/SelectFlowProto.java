package com.google.android.gms.internal.home;

// A select flow: its nodes.
public final class SelectFlowProto extends zzbrq<SelectFlowProto, SelectFlowProtoBuilder> implements zzbsw {
    private static final SelectFlowProto zza;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        SelectFlowProto instance = new SelectFlowProto();
        zza = instance;
        zzbrq.zzas(SelectFlowProto.class, instance);
    }

    private SelectFlowProto() {
    }

    static SelectFlowProto zzdi() {
        return zza;
    }

    public static SelectFlowProtoBuilder zzb() {
        return (SelectFlowProtoBuilder) zza.zzam();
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
                return new SelectFlowProto();
            case 4:
                return new SelectFlowProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

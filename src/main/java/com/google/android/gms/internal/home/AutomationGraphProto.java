package com.google.android.gms.internal.home;

// An automation graph: its root sequential flow.
public final class AutomationGraphProto extends zzbrq<AutomationGraphProto, AutomationGraphProtoBuilder> implements zzbsw {
    private static final AutomationGraphProto zza;
    private SequentialFlowProto zzf1;

    static {
        AutomationGraphProto instance = new AutomationGraphProto();
        zza = instance;
        zzbrq.zzas(AutomationGraphProto.class, instance);
    }

    private AutomationGraphProto() {
    }

    static AutomationGraphProto zzdi() {
        return zza;
    }

    public static AutomationGraphProtoBuilder zzc() {
        return (AutomationGraphProtoBuilder) zza.zzam();
    }

    public static AutomationGraphProto zzb(byte[] bytes) throws zzbsi {
        return (AutomationGraphProto) zzbrq.zzaD(zza, bytes);
    }

    public final SequentialFlowProto zza() {
        return zzf1 == null ? SequentialFlowProto.zzdi() : zzf1;
    }

    public final boolean zzS() {
        return zzf1 != null;
    }

    final void zzs1(SequentialFlowProto value) {
        java.util.Objects.requireNonNull(value);
        zzf1 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009",
                        new Object[]{"zzf1"});
            case 3:
                return new AutomationGraphProto();
            case 4:
                return new AutomationGraphProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

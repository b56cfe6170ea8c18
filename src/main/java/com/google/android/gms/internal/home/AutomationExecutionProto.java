package com.google.android.gms.internal.home;

// AutomationExecutionTrait's attributes: 1 running, 2 executionCount.
public final class AutomationExecutionProto extends zzbrq<AutomationExecutionProto, AutomationExecutionProtoBuilder> implements zzbsw {
    private static final AutomationExecutionProto zzb;
    private boolean zzd;
    private int zze;

    private AutomationExecutionProto() {
    }

    static {
        AutomationExecutionProto instance = new AutomationExecutionProto();
        zzb = instance;
        zzbrq.zzas(AutomationExecutionProto.class, instance);
    }

    public static AutomationExecutionProto zzf() {
        return zzb;
    }

    public static AutomationExecutionProto zzc(byte[] bytes) throws zzbsi {
        return (AutomationExecutionProto) zzbrq.zzaD(zzb, bytes);
    }

    public static AutomationExecutionProtoBuilder zzd() {
        return (AutomationExecutionProtoBuilder) zzb.zzam();
    }

    public final boolean zza() {
        return zzd;
    }

    public final int zzb() {
        return zze;
    }

    final void zzg(boolean value) {
        zzd = value;
    }

    final void zzh(int value) {
        zze = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0004", new Object[]{"zzd", "zze"});
            case 3:
                return new AutomationExecutionProto();
            case 4:
                return new AutomationExecutionProtoBuilder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}

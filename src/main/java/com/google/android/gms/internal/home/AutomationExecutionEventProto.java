package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

// AutomationExecutionTrait's execution event: 1 automationId, 2 automationName,
// 3 managingAppDisplayNames.
public final class AutomationExecutionEventProto extends zzbrq<AutomationExecutionEventProto, AutomationExecutionEventProtoBuilder> implements zzbsw {
    private static final AutomationExecutionEventProto zzb;
    private String zzd = "";
    private String zze = "";
    private zzbsc zzf = zzbrq.zzaz();

    private AutomationExecutionEventProto() {
    }

    static {
        AutomationExecutionEventProto instance = new AutomationExecutionEventProto();
        zzb = instance;
        zzbrq.zzas(AutomationExecutionEventProto.class, instance);
    }

    public static AutomationExecutionEventProto zzg() {
        return zzb;
    }

    public static AutomationExecutionEventProto zzd(byte[] bytes) throws zzbsi {
        return (AutomationExecutionEventProto) zzbrq.zzaD(zzb, bytes);
    }

    public static AutomationExecutionEventProtoBuilder zzf() {
        return (AutomationExecutionEventProtoBuilder) zzb.zzam();
    }

    public final String zza() {
        return zzd;
    }

    public final String zzb() {
        return zze;
    }

    public final List<LocalizedTextProto> zzc() {
        return zzf;
    }

    final void zzh(String value) {
        Objects.requireNonNull(value);
        zzd = value;
    }

    final void zzi(String value) {
        Objects.requireNonNull(value);
        zze = value;
    }

    final void zzj(Iterable values) {
        if (!zzf.zza()) {
            zzf = zzbrq.zzaA(zzf);
        }
        zzbps.zzae(values, zzf);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u001b", new Object[]{"zzd", "zze", "zzf", LocalizedTextProto.class});
            case 3:
                return new AutomationExecutionEventProto();
            case 4:
                return new AutomationExecutionEventProtoBuilder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}

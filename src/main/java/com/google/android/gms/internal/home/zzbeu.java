package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

// AutomationExecutionTrait's execution event: 1 automationId, 2 automationName,
// 3 managingAppDisplayNames.
public final class zzbeu extends zzbrq<zzbeu, zzbet> implements zzbsw {
    private static final zzbeu zzb;
    private String zzd = "";
    private String zze = "";
    private zzbsc zzf = zzbrq.zzaz();

    private zzbeu() {
    }

    static {
        zzbeu instance = new zzbeu();
        zzb = instance;
        zzbrq.zzas(zzbeu.class, instance);
    }

    public static zzbeu zzg() {
        return zzb;
    }

    public static zzbeu zzd(byte[] bytes) throws zzbsi {
        return (zzbeu) zzbrq.zzaD(zzb, bytes);
    }

    public static zzbet zzf() {
        return (zzbet) zzb.zzam();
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
                return new zzbeu();
            case 4:
                return new zzbet();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}

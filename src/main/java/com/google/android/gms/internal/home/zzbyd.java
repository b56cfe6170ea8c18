package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbyd extends zzbrq<zzbyd, zzbyc> implements zzbsw {
    private static final zzbyd zza;
    private zzbsc zzd = zzbrq.zzaz();

    private zzbyd() {
    }

    static {
        zzbyd instance = new zzbyd();
        zza = instance;
        zzbrq.zzas(zzbyd.class, instance);
    }

    public static zzbyd zzg() {
        return zza;
    }

    public static zzbyc zzh() {
        return (zzbyc) zza.zzam();
    }

    public final List zzc() {
        return zzd;
    }

    final void zzf(Iterable values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", SubscriptionUpdate.class});
            case 3:
                return new zzbyd();
            case 4:
                return new zzbyc();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

package com.google.android.gms.internal.home;

import java.util.List;

// The interactions of an event list, as InteractionClientResponse carries several at once.
public final class zzbye extends zzbrq<zzbye, zzbyf> implements zzbsw {
    private static final zzbye zza;
    private zzbsc zzd = zzbrq.zzaz();

    private zzbye() {
    }

    static {
        zzbye instance = new zzbye();
        zza = instance;
        zzbrq.zzas(zzbye.class, instance);
    }

    public static zzbye zzf() {
        return zza;
    }

    public static zzbyf zzg() {
        return (zzbyf) zza.zzam();
    }

    public final List<zzbwg> zzc() {
        return zzd;
    }

    final void zzh(Iterable values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", zzbwg.class});
            case 3:
                return new zzbye();
            case 4:
                return new zzbyf();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbyh extends zzbrq<zzbyh, zzbyg> implements zzbsw {
    public static final int zzb = 0;
    private static final zzbyh zza;
    private zzbsc zzd = zzbrq.zzaz();

    private zzbyh() {
    }

    static {
        zzbyh instance = new zzbyh();
        zza = instance;
        zzbrq.zzas(zzbyh.class, instance);
    }

    public static zzbyh zzc() {
        return zza;
    }

    public static zzbyg zzf() {
        return (zzbyg) zza.zzam();
    }

    public final List zza() {
        return zzd;
    }

    final void zzg(Iterable values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", zzbvu.class});
            case 3:
                return new zzbyh();
            case 4:
                return new zzbyg();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

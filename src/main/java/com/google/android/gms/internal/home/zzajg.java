package com.google.android.gms.internal.home;

// A suggestion's details: 1 the user's feedback on it (0 none, 1 like, 2 dislike). The schema is not published; the field number is set in this file.
public final class zzajg extends zzbrq<zzajg, zzajf> implements zzbsw {
    private static final zzajg zza;
    private int zzb;

    static {
        zzajg instance = new zzajg();
        zza = instance;
        zzbrq.zzas(zzajg.class, instance);
    }

    private zzajg() {
    }

    public static zzajg zzb() {
        return zza;
    }

    public static zzajf zzc() {
        return (zzajf) zza.zzam();
    }

    public int zza() {
        return zzb;
    }

    final void zzd(int value) {
        zzb = value;
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[]{"zzb"});
            case 3:
                return new zzajg();
            case 4:
                return new zzajf();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

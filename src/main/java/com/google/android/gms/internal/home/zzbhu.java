package com.google.android.gms.internal.home;

// VideoAnalysisTrait's QueryMatchedEvent: 1 query.
public final class zzbhu extends zzbrq<zzbhu, zzbht> implements zzbsw {
    private static final zzbhu zzb;
    String zzd = "";

    private zzbhu() {
    }

    static {
        zzbhu instance = new zzbhu();
        zzb = instance;
        zzbrq.zzas(zzbhu.class, instance);
    }

    public static zzbhu getDefaultInstance() {
        return zzb;
    }

    public static zzbhu zzb(byte[] bytes) throws zzbsi {
        return (zzbhu) zzbrq.zzaD(zzb, bytes);
    }

    public static zzbht zzc() {
        return (zzbht) zzb.zzam();
    }

    public final String zza() {
        return zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"zzd"});
            case 3:
                return new zzbhu();
            case 4:
                return new zzbht();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}

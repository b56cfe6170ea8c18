package com.google.android.gms.internal.home;

// A suggestion's metadata: 1 its icon's URL. The schema is not published; the field number is set in this file.
public final class zzbr extends zzbrq implements zzbsw {
    private static final zzbr zza;
    private int zzb;
    private String zzd = "";

    static {
        zzbr instance = new zzbr();
        zza = instance;
        zzbrq.zzas(zzbr.class, instance);
    }

    private zzbr() {
    }

    public static zzbr zzc() {
        return zza;
    }

    public boolean hasIconUrl() {
        return (zzb & 0x1) != 0;
    }

    public String getIconUrl() {
        return zzd;
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000", new Object[]{"zzb", "zzd"});
            case 3:
                return new zzbr();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

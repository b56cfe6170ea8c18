package com.google.android.gms.internal.home;

// UserPresenceSettingsTrait's attributes: 1 presenceOptIn.
public final class zzbdb extends zzbrq<zzbdb, zzbda> implements zzbsw {
    private static final zzbdb zzb;
    boolean zzd;

    private zzbdb() {
    }

    static {
        zzbdb instance = new zzbdb();
        zzb = instance;
        zzbrq.zzas(zzbdb.class, instance);
    }

    public static zzbdb getDefaultInstance() {
        return zzb;
    }

    public static zzbdb zzb(byte[] bytes) throws zzbsi {
        return (zzbdb) zzbrq.zzaD(zzb, bytes);
    }

    public static zzbda zzc() {
        return (zzbda) zzb.zzam();
    }

    public final boolean zza() {
        return zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"zzd"});
            case 3:
                return new zzbdb();
            case 4:
                return new zzbda();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}

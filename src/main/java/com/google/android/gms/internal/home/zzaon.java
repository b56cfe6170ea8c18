package com.google.android.gms.internal.home;

// The metadata a first-party client attaches to an automation; this client keeps it as it came.
public final class zzaon extends zzbrq<zzaon, zzaom> implements zzbsw {
    private static final zzaon zza;

    static {
        zzaon instance = new zzaon();
        zza = instance;
        zzbrq.zzas(zzaon.class, instance);
    }

    private zzaon() {
    }

    static zzaon zzdi() {
        return zza;
    }

    public static zzaon zza(zzbql bytes) throws zzbsi {
        return (zzaon) zzbrq.zzaD(zza, bytes.zzb.toByteArray());
    }

    public final zzbql zzab() {
        return new zzbql(toByteString());
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000",
                        new Object[]{});
            case 3:
                return new zzaon();
            case 4:
                return new zzaom();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

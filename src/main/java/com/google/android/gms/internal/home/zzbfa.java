package com.google.android.gms.internal.home;

// AutomationExecutionTrait's attributes: 1 running, 2 executionCount.
public final class zzbfa extends zzbrq<zzbfa, zzbez> implements zzbsw {
    private static final zzbfa zzb;
    private boolean zzd;
    private int zze;

    private zzbfa() {
    }

    static {
        zzbfa instance = new zzbfa();
        zzb = instance;
        zzbrq.zzas(zzbfa.class, instance);
    }

    public static zzbfa zzf() {
        return zzb;
    }

    public static zzbfa zzc(byte[] bytes) throws zzbsi {
        return (zzbfa) zzbrq.zzaD(zzb, bytes);
    }

    public static zzbez zzd() {
        return (zzbez) zzb.zzam();
    }

    public final boolean zza() {
        return zzd;
    }

    public final int zzb() {
        return zze;
    }

    final void zzg(boolean value) {
        zzd = value;
    }

    final void zzh(int value) {
        zze = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0004", new Object[]{"zzd", "zze"});
            case 3:
                return new zzbfa();
            case 4:
                return new zzbez();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}

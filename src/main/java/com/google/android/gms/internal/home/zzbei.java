package com.google.android.gms.internal.home;

// The configuration of an automation that an app manages: whether only that app shows it, and its display names.
public final class zzbei extends zzbrq<zzbei, zzbeh> implements zzbsw {
    private static final zzbei zza;
    private boolean zzf1 = false;
    private zzbsc zzf2 = zzbrq.zzaz();

    static {
        zzbei instance = new zzbei();
        zza = instance;
        zzbrq.zzas(zzbei.class, instance);
    }

    private zzbei() {
    }

    static zzbei zzdi() {
        return zza;
    }

    public static zzbeh zzd() {
        return (zzbeh) zza.zzam();
    }

    public static zzbei zzc(byte[] bytes) throws zzbsi {
        return (zzbei) zzbrq.zzaD(zza, bytes);
    }

    public final boolean zza() {
        return zzf1;
    }

    final void zzs1(boolean value) {
        zzf1 = value;
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<LocalizedTextProto> zzb() {
        return (java.util.List<LocalizedTextProto>) zzf2;
    }

    final void zzs2(Iterable values) {
        if (!zzf2.zza()) {
            zzf2 = zzbrq.zzaA(zzf2);
        }
        zzbps.zzae(values, zzf2);
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0007\u0002\u001b",
                        new Object[]{"zzf1", "zzf2", LocalizedTextProto.class});
            case 3:
                return new zzbei();
            case 4:
                return new zzbeh();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

package com.google.android.gms.internal.home;

// A validation issue that the platform found in an automation: the node it is about, its severity, its type and its text.
public final class zzbdg extends zzbrq<zzbdg, zzbdf> implements zzbsw {
    private static final zzbdg zza;
    private String zzf1 = "";
    private int zzf2 = 0;
    private int zzf3 = 0;
    private String zzf4 = "";

    static {
        zzbdg instance = new zzbdg();
        zza = instance;
        zzbrq.zzas(zzbdg.class, instance);
    }

    private zzbdg() {
    }

    static zzbdg zzdi() {
        return zza;
    }

    public static zzbdf zzd() {
        return (zzbdf) zza.zzam();
    }

    public static zzbdg zzg(byte[] bytes) throws zzbsi {
        return (zzbdg) zzbrq.zzaD(zza, bytes);
    }

    public final String zza() {
        return zzf1;
    }

    final void zzs1(String value) {
        java.util.Objects.requireNonNull(value);
        zzf1 = value;
    }

    public final int zzb() {
        return zzf2;
    }

    final void zzs2(int value) {
        zzf2 = value;
    }

    public final int zzc() {
        return zzf3;
    }

    final void zzs3(int value) {
        zzf3 = value;
    }

    public final String zzf() {
        return zzf4;
    }

    final void zzs4(String value) {
        java.util.Objects.requireNonNull(value);
        zzf4 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0208",
                        new Object[]{"zzf1", "zzf2", "zzf3", "zzf4"});
            case 3:
                return new zzbdg();
            case 4:
                return new zzbdf();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

package com.google.android.gms.internal.home;

import com.google.protobuf.ByteString;

public final class zzbpy extends zzbrq<zzbpy, zzbpx> implements zzbsw {
    private static final zzbpy zza;
    private String zzd = "";
    private ByteString zze = ByteString.EMPTY;

    private zzbpy() {
    }

    static {
        zzbpy instance = new zzbpy();
        zza = instance;
        zzbrq.zzas(zzbpy.class, instance);
    }

    public static zzbpy zzh() {
        return zza;
    }

    public static zzbpx zzg() {
        return (zzbpx) zza.zzam();
    }

    public final String zzc() {
        return zzd;
    }

    final void zzi(String value) {
        value.getClass();
        zzd = value;
    }

    public final ByteString zzf() {
        return zze;
    }

    final void zzj(ByteString value) {
        value.getClass();
        zze = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\n", new Object[]{"zzd", "zze"});
            case 3:
                return new zzbpy();
            case 4:
                return new zzbpx();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

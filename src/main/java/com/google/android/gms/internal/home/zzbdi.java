package com.google.android.gms.internal.home;

import com.google.protobuf.ByteString;

// A constant value: one of the scalar kinds, the case number being the field number.
public final class zzbdi extends zzbrq<zzbdi, zzbdh> implements zzbsw {
    private static final zzbdi zza;
    private int zzb = 0;
    private Object zzd;

    static {
        zzbdi instance = new zzbdi();
        zza = instance;
        zzbrq.zzas(zzbdi.class, instance);
    }

    private zzbdi() {
    }

    public static zzbdh zzA() {
        return (zzbdh) zza.zzam();
    }

    public static zzbdi zzB() {
        return zza;
    }

    private Object zzC(int kind, Object unset) {
        return zzb == kind ? zzd : unset;
    }

    private void zzD(int kind, Object value) {
        value.getClass();
        zzb = kind;
        zzd = value;
    }

    public final int zza() {
        return (Integer) zzC(1, 0);
    }

    public final long zzb() {
        return (Long) zzC(2, 0L);
    }

    public final int zzc() {
        return (Integer) zzC(3, 0);
    }

    public final long zzf() {
        return (Long) zzC(4, 0L);
    }

    public final float zzg() {
        return (Float) zzC(5, 0f);
    }

    public final double zzh() {
        return (Double) zzC(6, 0d);
    }

    public final String zzi() {
        return (String) zzC(7, "");
    }

    public final boolean zzj() {
        return (Boolean) zzC(8, false);
    }

    public final zzbql zzk() {
        return new zzbql((ByteString) zzC(9, ByteString.EMPTY));
    }

    final void zzl(int kind, Object value) {
        zzD(kind, value instanceof zzbql ? ((zzbql) value).zzb : value);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\t\u0001\u0000\u0001\t\t\u0000\u0000\u0000"
                        + "\u00017\u0000\u00025\u0000\u0003>\u0000\u00046\u0000\u00054\u0000\u00063\u0000"
                        + "\u0007\u023b\u0000\b:\u0000\t=\u0000", new Object[]{"zzd", "zzb"});
            case 3:
                return new zzbdi();
            case 4:
                return new zzbdh();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}

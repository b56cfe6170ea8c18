package com.google.android.gms.internal.home;

public final class zzbdh extends zzbrk<zzbdi, zzbdh> implements zzbsw {
    zzbdh() {
        super(zzbdi.zzB());
    }

    private zzbdh zzw(int kind, Object value) {
        zzB();
        zza.zzl(kind, value);
        return this;
    }

    public final zzbdh zza(int value) {
        return zzw(1, value);
    }

    public final zzbdh zzb(long value) {
        return zzw(2, value);
    }

    public final zzbdh zzc(int value) {
        return zzw(3, value);
    }

    public final zzbdh zzd(long value) {
        return zzw(4, value);
    }

    public final zzbdh zze(float value) {
        return zzw(5, value);
    }

    public final zzbdh zzf(double value) {
        return zzw(6, value);
    }

    public final zzbdh zzg(String value) {
        return zzw(7, value);
    }

    public final zzbdh zzh(boolean value) {
        return zzw(8, value);
    }

    public final zzbdh zzi(zzbql value) {
        return zzw(9, value);
    }
}

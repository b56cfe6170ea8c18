package com.google.android.gms.internal.home;

// UserApplicationSettingsTrait's attributes: 1 locale (zzbcu).
public final class zzbcv extends zzbrq<zzbcv, zzbcv.Builder> implements zzbsw {
    private static final zzbcv zzb;
    zzbcu zzd;

    private zzbcv() {
    }

    static {
        zzbcv instance = new zzbcv();
        zzb = instance;
        zzbrq.zzas(zzbcv.class, instance);
    }

    public static zzbcv getDefaultInstance() {
        return zzb;
    }

    public static zzbcv zzb(byte[] bytes) throws zzbsi {
        return (zzbcv) zzbrq.zzaD(zzb, bytes);
    }

    public static zzbcv.Builder zzc() {
        return (zzbcv.Builder) zzb.zzam();
    }

    public final zzbcu zza() {
        return zzd == null ? zzbcu.getDefaultInstance() : zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", new Object[]{"zzd"});
            case 3:
                return new zzbcv();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzbcv, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(zzbcu value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value;
            return this;
        }
    }
}

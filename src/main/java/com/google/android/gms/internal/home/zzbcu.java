package com.google.android.gms.internal.home;

// UserApplicationSettingsTrait's Locale: 1 language.
public final class zzbcu extends zzbrq<zzbcu, zzbcu.Builder> implements zzbsw {
    private static final zzbcu zzb;
    String zzd = "";

    private zzbcu() {
    }

    static {
        zzbcu instance = new zzbcu();
        zzb = instance;
        zzbrq.zzas(zzbcu.class, instance);
    }

    public static zzbcu getDefaultInstance() {
        return zzb;
    }

    public static zzbcu.Builder zzb() {
        return (zzbcu.Builder) zzb.zzam();
    }

    public final String zza() {
        return zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"zzd"});
            case 3:
                return new zzbcu();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzbcu, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value;
            return this;
        }
    }
}

package com.google.android.gms.internal.home;

// VoiceStarterTrait's User: 1 email (the tag its StructFields give).
public final class zzbdv extends zzbrq<zzbdv, zzbdv.Builder> implements zzbsw {
    private static final zzbdv zzb;
    String zzd = "";

    private zzbdv() {
    }

    static {
        zzbdv instance = new zzbdv();
        zzb = instance;
        zzbrq.zzas(zzbdv.class, instance);
    }

    public static zzbdv getDefaultInstance() {
        return zzb;
    }

    public static zzbdv.Builder zzb() {
        return (zzbdv.Builder) zzb.zzam();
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
                return new zzbdv();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzbdv, Builder> implements zzbsw {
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

package com.google.android.gms.internal.home;

// The SmartHomeDevice trait: the agent id.
public final class zzbkw extends zzbrq<zzbkw, zzbkw.Builder> implements zzbsw {
    static final zzbkw zzd;
    private String zzf0 = "";

    static {
        zzbkw instance = new zzbkw();
        zzd = instance;
        zzbrq.zzas(zzbkw.class, instance);
    }

    private zzbkw() {
    }

    public static Builder zzc() {
        return (Builder) zzd.zzam();
    }

    public static zzbkw zzb(byte[] data) throws zzbsi {
        return (zzbkw) zzbrq.zzaD(zzd, data);
    }

    public final String zza() {
        return zzf0;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzbkw();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzbkw, Builder> implements zzbsw {
        Builder() {
            super(zzbkw.zzd);
        }

        public final Builder zza(String value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }
    }
}

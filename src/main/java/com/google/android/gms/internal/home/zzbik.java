package com.google.android.gms.internal.home;

// UserFeedbackTrait's UserFeedbackCommand request: 1 uuid (the tag its CommandFields give).
public final class zzbik extends zzbrq<zzbik, zzbik.Builder> implements zzbsw {
    private static final zzbik zzb;
    String zzd = "";

    private zzbik() {
    }

    static {
        zzbik instance = new zzbik();
        zzb = instance;
        zzbrq.zzas(zzbik.class, instance);
    }

    public static zzbik getDefaultInstance() {
        return zzb;
    }

    public static zzbik zzb(byte[] bytes) throws zzbsi {
        return (zzbik) zzbrq.zzaD(zzb, bytes);
    }

    public static zzbik.Builder zzc() {
        return (zzbik.Builder) zzb.zzam();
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
                return new zzbik();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzbik, Builder> implements zzbsw {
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

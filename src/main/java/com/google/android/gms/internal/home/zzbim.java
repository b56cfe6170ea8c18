package com.google.android.gms.internal.home;

// UserFeedbackTrait's UserFeedbackEvent: 1 uuid.
public final class zzbim extends zzbrq<zzbim, zzbim.Builder> implements zzbsw {
    private static final zzbim zzb;
    String zzd = "";

    private zzbim() {
    }

    static {
        zzbim instance = new zzbim();
        zzb = instance;
        zzbrq.zzas(zzbim.class, instance);
    }

    public static zzbim getDefaultInstance() {
        return zzb;
    }

    public static zzbim zzb(byte[] bytes) throws zzbsi {
        return (zzbim) zzbrq.zzaD(zzb, bytes);
    }

    public static zzbim.Builder zzc() {
        return (zzbim.Builder) zzb.zzam();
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
                return new zzbim();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzbim, Builder> implements zzbsw {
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

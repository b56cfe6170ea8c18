package com.google.android.gms.internal.home;

// A validation issue about a custom camera event query: the query, the suggested corrections, the language and the reason (0 none given, 1 malformed, 2 violations, 3 unsupported, 4 a correction is suggested, 5 language not supported, 6 familiar faces not supported).
public final class IssueCameraQueryMessage extends zzbrq<IssueCameraQueryMessage, IssueCameraQueryMessage.Builder> implements zzbsw {
    static final IssueCameraQueryMessage zzd;
    private String zzf1 = "";
    private zzbsc zzf2 = zzbrq.zzaz();
    private String zzf3 = "";
    private int zzf4 = 0;

    static {
        IssueCameraQueryMessage instance = new IssueCameraQueryMessage();
        zzd = instance;
        zzbrq.zzas(IssueCameraQueryMessage.class, instance);
    }

    private IssueCameraQueryMessage() {
    }

    static IssueCameraQueryMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final String zza() {
        return zzf1;
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<String> zzb() {
        return (java.util.List<String>) zzf2;
    }

    public final String zzc() {
        return zzf3;
    }

    // The reason as 2 + its number.
    public final int zzg() {
        return zzf4 + 2;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u021a\u0003\u0208\u0004\u000c",
                        new Object[]{"zzf1", "zzf2", "zzf3", "zzf4"});
            case 3:
                return new IssueCameraQueryMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueCameraQueryMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueCameraQueryMessage.zzd);
        }

        public final Builder zza(String value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzb(Iterable<? extends String> values) {
            zzB();
            if (!zza.zzf2.zza()) {
                zza.zzf2 = zzbrq.zzaA(zza.zzf2);
            }
            zzbps.zzae(values, zza.zzf2);
            return this;
        }

        public final Builder zzc(String value) {
            zzB();
            zza.zzf3 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzd(int value) {
            zzB();
            zza.zzf4 = value;
            return this;
        }

    }
}

package com.google.android.gms.internal.home;

// A validation issue about a parameter an entity does not support: the name, the field id, the trait, event and command ids, the entity id and the entity type.
public final class IssueEntityParameterMessage extends zzbrq<IssueEntityParameterMessage, IssueEntityParameterMessage.Builder> implements zzbsw {
    static final IssueEntityParameterMessage zzd;
    private String zzf1 = "";
    private int zzf2 = 0;
    private String zzf3 = "";
    private String zzf4 = "";
    private String zzf5 = "";
    private String zzf6 = "";
    private String zzf7 = "";

    static {
        IssueEntityParameterMessage instance = new IssueEntityParameterMessage();
        zzd = instance;
        zzbrq.zzas(IssueEntityParameterMessage.class, instance);
    }

    private IssueEntityParameterMessage() {
    }

    static IssueEntityParameterMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final String zza() {
        return zzf1;
    }

    public final int zzb() {
        return zzf2;
    }

    public final String zzc() {
        return zzf3;
    }

    public final String zzd() {
        return zzf4;
    }

    public final String zzf() {
        return zzf5;
    }

    public final String zzg() {
        return zzf6;
    }

    public final String zzh() {
        return zzf7;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208",
                        new Object[]{"zzf1", "zzf2", "zzf3", "zzf4", "zzf5", "zzf6", "zzf7"});
            case 3:
                return new IssueEntityParameterMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueEntityParameterMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueEntityParameterMessage.zzd);
        }

        public final Builder zza(String value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzb(int value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        public final Builder zzc(String value) {
            zzB();
            zza.zzf3 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzd(String value) {
            zzB();
            zza.zzf4 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzf(String value) {
            zzB();
            zza.zzf5 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzg(String value) {
            zzB();
            zza.zzf6 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzh(String value) {
            zzB();
            zza.zzf7 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

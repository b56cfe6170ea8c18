package com.google.android.gms.internal.home;

// A validation issue that carries two texts: an id (command, event or trait) and an expected behavior type or attribute name, or an entity type and an action type.
public final class IssueTextPairMessage extends zzbrq<IssueTextPairMessage, IssueTextPairMessage.Builder> implements zzbsw {
    static final IssueTextPairMessage zzd;
    private String zzf1 = "";
    private String zzf2 = "";

    static {
        IssueTextPairMessage instance = new IssueTextPairMessage();
        zzd = instance;
        zzbrq.zzas(IssueTextPairMessage.class, instance);
    }

    private IssueTextPairMessage() {
    }

    static IssueTextPairMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final String zza() {
        return zzf1;
    }

    public final String zzb() {
        return zzf2;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new IssueTextPairMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueTextPairMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueTextPairMessage.zzd);
        }

        public final Builder zza(String value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzb(String value) {
            zzB();
            zza.zzf2 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

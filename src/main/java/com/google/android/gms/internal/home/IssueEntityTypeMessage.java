package com.google.android.gms.internal.home;

// A validation issue about an entity of a type the platform does not support: the entity id, the detail and the entity type.
public final class IssueEntityTypeMessage extends zzbrq<IssueEntityTypeMessage, IssueEntityTypeMessage.Builder> implements zzbsw {
    static final IssueEntityTypeMessage zzd;
    private String zzf1 = "";
    private String zzf2 = "";
    private String zzf3 = "";

    static {
        IssueEntityTypeMessage instance = new IssueEntityTypeMessage();
        zzd = instance;
        zzbrq.zzas(IssueEntityTypeMessage.class, instance);
    }

    private IssueEntityTypeMessage() {
    }

    static IssueEntityTypeMessage zzdi() {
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

    public final String zzc() {
        return zzf3;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208",
                        new Object[]{"zzf1", "zzf2", "zzf3"});
            case 3:
                return new IssueEntityTypeMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueEntityTypeMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueEntityTypeMessage.zzd);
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

        public final Builder zzc(String value) {
            zzB();
            zza.zzf3 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

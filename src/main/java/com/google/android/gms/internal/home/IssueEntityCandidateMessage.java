package com.google.android.gms.internal.home;

// A validation issue about a command, event or trait an entity does not support: its id, the reasons, the entity id and the entity type.
public final class IssueEntityCandidateMessage extends zzbrq<IssueEntityCandidateMessage, IssueEntityCandidateMessage.Builder> implements zzbsw {
    static final IssueEntityCandidateMessage zzd;
    private String zzf1 = "";
    private zzbsc zzf2 = zzbrq.zzaz();
    private String zzf3 = "";
    private String zzf4 = "";

    static {
        IssueEntityCandidateMessage instance = new IssueEntityCandidateMessage();
        zzd = instance;
        zzbrq.zzas(IssueEntityCandidateMessage.class, instance);
    }

    private IssueEntityCandidateMessage() {
    }

    static IssueEntityCandidateMessage zzdi() {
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

    public final String zzd() {
        return zzf4;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u021a\u0003\u0208\u0004\u0208",
                        new Object[]{"zzf1", "zzf2", "zzf3", "zzf4"});
            case 3:
                return new IssueEntityCandidateMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueEntityCandidateMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueEntityCandidateMessage.zzd);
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

        public final Builder zzd(String value) {
            zzB();
            zza.zzf4 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

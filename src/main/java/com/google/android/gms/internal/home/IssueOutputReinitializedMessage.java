package com.google.android.gms.internal.home;

// A validation issue about an output set again: the output and the ids of the nodes that set it.
public final class IssueOutputReinitializedMessage extends zzbrq<IssueOutputReinitializedMessage, IssueOutputReinitializedMessage.Builder> implements zzbsw {
    static final IssueOutputReinitializedMessage zzd;
    private String zzf1 = "";
    private zzbsc zzf2 = zzbrq.zzaz();

    static {
        IssueOutputReinitializedMessage instance = new IssueOutputReinitializedMessage();
        zzd = instance;
        zzbrq.zzas(IssueOutputReinitializedMessage.class, instance);
    }

    private IssueOutputReinitializedMessage() {
    }

    static IssueOutputReinitializedMessage zzdi() {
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


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new IssueOutputReinitializedMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueOutputReinitializedMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueOutputReinitializedMessage.zzd);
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

    }
}

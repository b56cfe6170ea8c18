package com.google.android.gms.internal.home;

// A validation issue about arguments an operator does not take: the operator, the argument types given and the type lists it takes.
public final class IssueOperatorArgumentsMessage extends zzbrq<IssueOperatorArgumentsMessage, IssueOperatorArgumentsMessage.Builder> implements zzbsw {
    static final IssueOperatorArgumentsMessage zzd;
    private String zzf1 = "";
    private IssueTypeListMessage zzf2;
    private zzbsc zzf3 = zzbrq.zzaz();

    static {
        IssueOperatorArgumentsMessage instance = new IssueOperatorArgumentsMessage();
        zzd = instance;
        zzbrq.zzas(IssueOperatorArgumentsMessage.class, instance);
    }

    private IssueOperatorArgumentsMessage() {
    }

    static IssueOperatorArgumentsMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final String zza() {
        return zzf1;
    }

    public final IssueTypeListMessage zzb() {
        return zzf2 == null ? IssueTypeListMessage.zzdi() : zzf2;
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<IssueTypeListMessage> zzc() {
        return (java.util.List<IssueTypeListMessage>) zzf3;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u0009\u0003\u001b",
                        new Object[]{"zzf1", "zzf2", "zzf3", IssueTypeListMessage.class});
            case 3:
                return new IssueOperatorArgumentsMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueOperatorArgumentsMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueOperatorArgumentsMessage.zzd);
        }

        public final Builder zza(String value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzb(IssueTypeListMessage value) {
            zzB();
            zza.zzf2 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzc(Iterable<? extends IssueTypeListMessage> values) {
            zzB();
            if (!zza.zzf3.zza()) {
                zza.zzf3 = zzbrq.zzaA(zza.zzf3);
            }
            zzbps.zzae(values, zza.zzf3);
            return this;
        }

    }
}

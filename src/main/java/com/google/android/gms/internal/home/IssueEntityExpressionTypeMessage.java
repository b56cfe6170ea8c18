package com.google.android.gms.internal.home;

// A validation issue about an entity expression of the wrong type: the types expected and the type given.
public final class IssueEntityExpressionTypeMessage extends zzbrq<IssueEntityExpressionTypeMessage, IssueEntityExpressionTypeMessage.Builder> implements zzbsw {
    static final IssueEntityExpressionTypeMessage zzd;
    private zzbsc zzf1 = zzbrq.zzaz();
    private IssueTypeMessage zzf2;

    static {
        IssueEntityExpressionTypeMessage instance = new IssueEntityExpressionTypeMessage();
        zzd = instance;
        zzbrq.zzas(IssueEntityExpressionTypeMessage.class, instance);
    }

    private IssueEntityExpressionTypeMessage() {
    }

    static IssueEntityExpressionTypeMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<IssueTypeMessage> zza() {
        return (java.util.List<IssueTypeMessage>) zzf1;
    }

    public final IssueTypeMessage zzb() {
        return zzf2 == null ? IssueTypeMessage.zzdi() : zzf2;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0009",
                        new Object[]{"zzf1", IssueTypeMessage.class, "zzf2"});
            case 3:
                return new IssueEntityExpressionTypeMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueEntityExpressionTypeMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueEntityExpressionTypeMessage.zzd);
        }

        public final Builder zza(Iterable<? extends IssueTypeMessage> values) {
            zzB();
            if (!zza.zzf1.zza()) {
                zza.zzf1 = zzbrq.zzaA(zza.zzf1);
            }
            zzbps.zzae(values, zza.zzf1);
            return this;
        }

        public final Builder zzb(IssueTypeMessage value) {
            zzB();
            zza.zzf2 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

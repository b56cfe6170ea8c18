package com.google.android.gms.internal.home;

// A validation issue about a type: the type expected and the type given.
public final class IssueTypePairMessage extends zzbrq<IssueTypePairMessage, IssueTypePairMessage.Builder> implements zzbsw {
    static final IssueTypePairMessage zzd;
    private IssueTypeMessage zzf1;
    private IssueTypeMessage zzf2;

    static {
        IssueTypePairMessage instance = new IssueTypePairMessage();
        zzd = instance;
        zzbrq.zzas(IssueTypePairMessage.class, instance);
    }

    private IssueTypePairMessage() {
    }

    static IssueTypePairMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final IssueTypeMessage zza() {
        return zzf1 == null ? IssueTypeMessage.zzdi() : zzf1;
    }

    public final IssueTypeMessage zzb() {
        return zzf2 == null ? IssueTypeMessage.zzdi() : zzf2;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new IssueTypePairMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueTypePairMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueTypePairMessage.zzd);
        }

        public final Builder zza(IssueTypeMessage value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzb(IssueTypeMessage value) {
            zzB();
            zza.zzf2 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

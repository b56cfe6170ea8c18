package com.google.android.gms.internal.home;

// The type of a list named in a validation issue: its element type.
public final class IssueListTypeMessage extends zzbrq<IssueListTypeMessage, IssueListTypeMessage.Builder> implements zzbsw {
    static final IssueListTypeMessage zzd;
    private IssueTypeMessage zzf1;

    static {
        IssueListTypeMessage instance = new IssueListTypeMessage();
        zzd = instance;
        zzbrq.zzas(IssueListTypeMessage.class, instance);
    }

    private IssueListTypeMessage() {
    }

    static IssueListTypeMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final IssueTypeMessage zza() {
        return zzf1 == null ? IssueTypeMessage.zzdi() : zzf1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009",
                        new Object[]{"zzf1"});
            case 3:
                return new IssueListTypeMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueListTypeMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueListTypeMessage.zzd);
        }

        public final Builder zza(IssueTypeMessage value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

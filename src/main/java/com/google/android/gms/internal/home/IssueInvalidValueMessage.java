package com.google.android.gms.internal.home;

// A validation issue about a value: the value found.
public final class IssueInvalidValueMessage extends zzbrq<IssueInvalidValueMessage, IssueInvalidValueMessage.Builder> implements zzbsw {
    static final IssueInvalidValueMessage zzd;
    private zzbdi zzf1;

    static {
        IssueInvalidValueMessage instance = new IssueInvalidValueMessage();
        zzd = instance;
        zzbrq.zzas(IssueInvalidValueMessage.class, instance);
    }

    private IssueInvalidValueMessage() {
    }

    static IssueInvalidValueMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final zzbdi zza() {
        return zzf1 == null ? zzbdi.zzdi() : zzf1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009",
                        new Object[]{"zzf1"});
            case 3:
                return new IssueInvalidValueMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueInvalidValueMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueInvalidValueMessage.zzd);
        }

        public final Builder zza(zzbdi value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

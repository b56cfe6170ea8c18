package com.google.android.gms.internal.home;

// A validation issue whose kind says all: it carries nothing more.
public final class IssueEmptyMessage extends zzbrq<IssueEmptyMessage, IssueEmptyMessage.Builder> implements zzbsw {
    static final IssueEmptyMessage zzd;

    static {
        IssueEmptyMessage instance = new IssueEmptyMessage();
        zzd = instance;
        zzbrq.zzas(IssueEmptyMessage.class, instance);
    }

    private IssueEmptyMessage() {
    }

    static IssueEmptyMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0000",
                        new Object[]{});
            case 3:
                return new IssueEmptyMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueEmptyMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueEmptyMessage.zzd);
        }

    }
}

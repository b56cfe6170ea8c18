package com.google.android.gms.internal.home;

// A validation issue about a count over its limit: the count and the limit.
public final class IssueIntLimitMessage extends zzbrq<IssueIntLimitMessage, IssueIntLimitMessage.Builder> implements zzbsw {
    static final IssueIntLimitMessage zzd;
    private int zzf1 = 0;
    private int zzf2 = 0;

    static {
        IssueIntLimitMessage instance = new IssueIntLimitMessage();
        zzd = instance;
        zzbrq.zzas(IssueIntLimitMessage.class, instance);
    }

    private IssueIntLimitMessage() {
    }

    static IssueIntLimitMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final int zza() {
        return zzf1;
    }

    public final int zzb() {
        return zzf2;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new IssueIntLimitMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueIntLimitMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueIntLimitMessage.zzd);
        }

        public final Builder zza(int value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzb(int value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

    }
}

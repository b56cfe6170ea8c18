package com.google.android.gms.internal.home;

// The type of a map named in a validation issue: its key and value types.
public final class IssueMapTypeMessage extends zzbrq<IssueMapTypeMessage, IssueMapTypeMessage.Builder> implements zzbsw {
    static final IssueMapTypeMessage zzd;
    private IssueTypeMessage zzf1;
    private IssueTypeMessage zzf2;

    static {
        IssueMapTypeMessage instance = new IssueMapTypeMessage();
        zzd = instance;
        zzbrq.zzas(IssueMapTypeMessage.class, instance);
    }

    private IssueMapTypeMessage() {
    }

    static IssueMapTypeMessage zzdi() {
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
                return new IssueMapTypeMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueMapTypeMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueMapTypeMessage.zzd);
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

package com.google.android.gms.internal.home;

// A validation issue that carries one text: an output name, a behavior type or a reference.
public final class IssueTextMessage extends zzbrq<IssueTextMessage, IssueTextMessage.Builder> implements zzbsw {
    static final IssueTextMessage zzd;
    private String zzf1 = "";

    static {
        IssueTextMessage instance = new IssueTextMessage();
        zzd = instance;
        zzbrq.zzas(IssueTextMessage.class, instance);
    }

    private IssueTextMessage() {
    }

    static IssueTextMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final String zza() {
        return zzf1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
                        new Object[]{"zzf1"});
            case 3:
                return new IssueTextMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueTextMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueTextMessage.zzd);
        }

        public final Builder zza(String value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

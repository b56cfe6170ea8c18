package com.google.android.gms.internal.home;

// A list of types named in a validation issue.
public final class IssueTypeListMessage extends zzbrq<IssueTypeListMessage, IssueTypeListMessage.Builder> implements zzbsw {
    static final IssueTypeListMessage zzd;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        IssueTypeListMessage instance = new IssueTypeListMessage();
        zzd = instance;
        zzbrq.zzas(IssueTypeListMessage.class, instance);
    }

    private IssueTypeListMessage() {
    }

    static IssueTypeListMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<IssueTypeMessage> zza() {
        return (java.util.List<IssueTypeMessage>) zzf1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                        new Object[]{"zzf1", IssueTypeMessage.class});
            case 3:
                return new IssueTypeListMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueTypeListMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueTypeListMessage.zzd);
        }

        public final Builder zza(Iterable<? extends IssueTypeMessage> values) {
            zzB();
            if (!zza.zzf1.zza()) {
                zza.zzf1 = zzbrq.zzaA(zza.zzf1);
            }
            zzbps.zzae(values, zza.zzf1);
            return this;
        }

    }
}

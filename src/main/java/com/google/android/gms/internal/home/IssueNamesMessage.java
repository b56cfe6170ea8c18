package com.google.android.gms.internal.home;

// A validation issue that carries the names of the required fields that are missing.
public final class IssueNamesMessage extends zzbrq<IssueNamesMessage, IssueNamesMessage.Builder> implements zzbsw {
    static final IssueNamesMessage zzd;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        IssueNamesMessage instance = new IssueNamesMessage();
        zzd = instance;
        zzbrq.zzas(IssueNamesMessage.class, instance);
    }

    private IssueNamesMessage() {
    }

    static IssueNamesMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<String> zza() {
        return (java.util.List<String>) zzf1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a",
                        new Object[]{"zzf1"});
            case 3:
                return new IssueNamesMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueNamesMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueNamesMessage.zzd);
        }

        public final Builder zza(Iterable<? extends String> values) {
            zzB();
            if (!zza.zzf1.zza()) {
                zza.zzf1 = zzbrq.zzaA(zza.zzf1);
            }
            zzbps.zzae(values, zza.zzf1);
            return this;
        }

    }
}

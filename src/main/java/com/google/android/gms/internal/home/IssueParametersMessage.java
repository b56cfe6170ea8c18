package com.google.android.gms.internal.home;

// A validation issue about missing required parameters: their names and the trait, event or command they belong to (zzh: 1 trait, 2 event, 3 command, 4 none).
public final class IssueParametersMessage extends zzbrq<IssueParametersMessage, IssueParametersMessage.Builder> implements zzbsw {
    static final IssueParametersMessage zzd;
    private int zzc0 = 0;
    private Object zzo0;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        IssueParametersMessage instance = new IssueParametersMessage();
        zzd = instance;
        zzbrq.zzas(IssueParametersMessage.class, instance);
    }

    private IssueParametersMessage() {
    }

    static IssueParametersMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<String> zza() {
        return (java.util.List<String>) zzf1;
    }

    public final String zzb() {
        return zzc0 == 2 ? (String) zzo0 : "";
    }

    public final String zzc() {
        return zzc0 == 3 ? (String) zzo0 : "";
    }

    public final String zzd() {
        return zzc0 == 4 ? (String) zzo0 : "";
    }

    // The kind that is set: 1 to 3 in field order, 4 when none is.
    public final int zzh() {
        int index = java.util.Arrays.asList(2, 3, 4).indexOf(zzc0);
        return index < 0 ? 4 : index + 1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u021a\u0002\u023b\u0000\u0003\u023b\u0000\u0004\u023b\u0000",
                        new Object[]{"zzo0", "zzc0", "zzf1"});
            case 3:
                return new IssueParametersMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueParametersMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueParametersMessage.zzd);
        }

        public final Builder zza(Iterable<? extends String> values) {
            zzB();
            if (!zza.zzf1.zza()) {
                zza.zzf1 = zzbrq.zzaA(zza.zzf1);
            }
            zzbps.zzae(values, zza.zzf1);
            return this;
        }

        public final Builder zzb(String value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 2;
            return this;
        }

        public final Builder zzc(String value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 3;
            return this;
        }

        public final Builder zzd(String value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 4;
            return this;
        }

    }
}

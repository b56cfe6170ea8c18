package com.google.android.gms.internal.home;

// A validation issue about a parameter: its name and the trait, event or command it belongs to (zzh: 1 trait, 2 event, 3 command, 4 none).
public final class IssueParameterMessage extends zzbrq<IssueParameterMessage, IssueParameterMessage.Builder> implements zzbsw {
    static final IssueParameterMessage zzd;
    private int zzc0 = 0;
    private Object zzo0;
    private String zzf1 = "";

    static {
        IssueParameterMessage instance = new IssueParameterMessage();
        zzd = instance;
        zzbrq.zzas(IssueParameterMessage.class, instance);
    }

    private IssueParameterMessage() {
    }

    static IssueParameterMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final String zza() {
        return zzf1;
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
                return zzbrq.zzat(zzd, "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u023b\u0000\u0003\u023b\u0000\u0004\u023b\u0000",
                        new Object[]{"zzo0", "zzc0", "zzf1"});
            case 3:
                return new IssueParameterMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueParameterMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueParameterMessage.zzd);
        }

        public final Builder zza(String value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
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

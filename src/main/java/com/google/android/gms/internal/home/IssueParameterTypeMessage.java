package com.google.android.gms.internal.home;

// A validation issue about a parameter of the wrong type: its id or its name (zzh: 1 id, 2 name, 3 none), the type expected and the type given.
public final class IssueParameterTypeMessage extends zzbrq<IssueParameterTypeMessage, IssueParameterTypeMessage.Builder> implements zzbsw {
    static final IssueParameterTypeMessage zzd;
    private int zzc0 = 0;
    private Object zzo0;
    private IssueTypeMessage zzf3;
    private IssueTypeMessage zzf4;

    static {
        IssueParameterTypeMessage instance = new IssueParameterTypeMessage();
        zzd = instance;
        zzbrq.zzas(IssueParameterTypeMessage.class, instance);
    }

    private IssueParameterTypeMessage() {
    }

    static IssueParameterTypeMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final int zza() {
        return zzc0 == 1 ? (Integer) zzo0 : 0;
    }

    public final String zzb() {
        return zzc0 == 2 ? (String) zzo0 : "";
    }

    public final IssueTypeMessage zzc() {
        return zzf3 == null ? IssueTypeMessage.zzdi() : zzf3;
    }

    public final IssueTypeMessage zzd() {
        return zzf4 == null ? IssueTypeMessage.zzdi() : zzf4;
    }

    // The kind that is set: 1 to 2 in field order, 3 when none is.
    public final int zzh() {
        int index = java.util.Arrays.asList(1, 2).indexOf(zzc0);
        return index < 0 ? 3 : index + 1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0037\u0000\u0002\u023b\u0000\u0003\u0009\u0004\u0009",
                        new Object[]{"zzo0", "zzc0", "zzf3", "zzf4"});
            case 3:
                return new IssueParameterTypeMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueParameterTypeMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueParameterTypeMessage.zzd);
        }

        public final Builder zza(int value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 1;
            return this;
        }

        public final Builder zzb(String value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 2;
            return this;
        }

        public final Builder zzc(IssueTypeMessage value) {
            zzB();
            zza.zzf3 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzd(IssueTypeMessage value) {
            zzB();
            zza.zzf4 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

package com.google.android.gms.internal.home;

// A type named in a validation issue (zzl: 1 primitive, 2 entity, 3 struct name, 4 enum name, 5 list, 6 map, 7 and 8 a name as given, 9 none).
public final class IssueTypeMessage extends zzbrq<IssueTypeMessage, IssueTypeMessage.Builder> implements zzbsw {
    static final IssueTypeMessage zzd;
    private int zzc0 = 0;
    private Object zzo0;

    static {
        IssueTypeMessage instance = new IssueTypeMessage();
        zzd = instance;
        zzbrq.zzas(IssueTypeMessage.class, instance);
    }

    private IssueTypeMessage() {
    }

    static IssueTypeMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final IssuePrimitiveType zza() {
        IssuePrimitiveType value = zzc0 == 1 ? IssuePrimitiveType.zza((Integer) zzo0) : IssuePrimitiveType.zza(0);
        return value == null ? IssuePrimitiveType.UNRECOGNIZED : value;
    }

    public final IssueEntityKind zzb() {
        IssueEntityKind value = zzc0 == 2 ? IssueEntityKind.zza((Integer) zzo0) : IssueEntityKind.zza(0);
        return value == null ? IssueEntityKind.UNRECOGNIZED : value;
    }

    public final String zzc() {
        return zzc0 == 3 ? (String) zzo0 : "";
    }

    public final String zzd() {
        return zzc0 == 4 ? (String) zzo0 : "";
    }

    public final IssueListTypeMessage zzf() {
        return zzc0 == 5 ? (IssueListTypeMessage) zzo0 : IssueListTypeMessage.zzdi();
    }

    public final IssueMapTypeMessage zzg() {
        return zzc0 == 6 ? (IssueMapTypeMessage) zzo0 : IssueMapTypeMessage.zzdi();
    }

    public final String zzh() {
        return zzc0 == 7 ? (String) zzo0 : "";
    }

    public final String zzi() {
        return zzc0 == 8 ? (String) zzo0 : "";
    }

    // The kind that is set: 1 to 8 in field order, 9 when none is.
    public final int zzl() {
        int index = java.util.Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8).indexOf(zzc0);
        return index < 0 ? 9 : index + 1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0008\u0001\u0000\u0001\u0008\u0008\u0000\u0000\u0000\u0001\u003f\u0000\u0002\u003f\u0000\u0003\u023b\u0000\u0004\u023b\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u023b\u0000\u0008\u023b\u0000",
                        new Object[]{"zzo0", "zzc0", IssueListTypeMessage.class, IssueMapTypeMessage.class});
            case 3:
                return new IssueTypeMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueTypeMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueTypeMessage.zzd);
        }

        public final Builder zza(IssuePrimitiveType value) {
            zzB();
            zza.zzo0 = value.getNumber();
            zza.zzc0 = 1;
            return this;
        }

        public final Builder zzb(IssueEntityKind value) {
            zzB();
            zza.zzo0 = value.getNumber();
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

        public final Builder zzf(IssueListTypeMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 5;
            return this;
        }

        public final Builder zzg(IssueMapTypeMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 6;
            return this;
        }

        public final Builder zzh(String value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 7;
            return this;
        }

        public final Builder zzi(String value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 8;
            return this;
        }

    }
}

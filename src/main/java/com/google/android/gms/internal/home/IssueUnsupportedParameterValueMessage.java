package com.google.android.gms.internal.home;

// A validation issue about a parameter value an entity does not support: the name, the field id, the trait, event or command id (zzm: 1 trait, 2 event, 3 command), the value, its constraint, the entity id and the entity type.
public final class IssueUnsupportedParameterValueMessage extends zzbrq<IssueUnsupportedParameterValueMessage, IssueUnsupportedParameterValueMessage.Builder> implements zzbsw {
    static final IssueUnsupportedParameterValueMessage zzd;
    private int zzc0 = 0;
    private Object zzo0;
    private String zzf1 = "";
    private int zzf2 = 0;
    private zzbdi zzf6;
    private ValueConstraintMessage zzf7;
    private String zzf8 = "";
    private String zzf9 = "";

    static {
        IssueUnsupportedParameterValueMessage instance = new IssueUnsupportedParameterValueMessage();
        zzd = instance;
        zzbrq.zzas(IssueUnsupportedParameterValueMessage.class, instance);
    }

    private IssueUnsupportedParameterValueMessage() {
    }

    static IssueUnsupportedParameterValueMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final String zza() {
        return zzf1;
    }

    public final int zzb() {
        return zzf2;
    }

    public final String zzc() {
        return zzc0 == 3 ? (String) zzo0 : "";
    }

    public final String zzd() {
        return zzc0 == 4 ? (String) zzo0 : "";
    }

    public final String zzf() {
        return zzc0 == 5 ? (String) zzo0 : "";
    }

    public final zzbdi zzg() {
        return zzf6 == null ? zzbdi.zzdi() : zzf6;
    }

    public final ValueConstraintMessage zzh() {
        return zzf7 == null ? ValueConstraintMessage.zzdi() : zzf7;
    }

    public final String zzi() {
        return zzf8;
    }

    public final String zzj() {
        return zzf9;
    }

    // The kind that is set: 1 to 3 in field order, 4 when none is.
    public final int zzm() {
        int index = java.util.Arrays.asList(3, 4, 5).indexOf(zzc0);
        return index < 0 ? 4 : index + 1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0009\u0001\u0000\u0001\u0009\u0009\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u023b\u0000\u0004\u023b\u0000\u0005\u023b\u0000\u0006\u0009\u0007\u0009\u0008\u0208\u0009\u0208",
                        new Object[]{"zzo0", "zzc0", "zzf1", "zzf2", "zzf6", "zzf7", "zzf8", "zzf9"});
            case 3:
                return new IssueUnsupportedParameterValueMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueUnsupportedParameterValueMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueUnsupportedParameterValueMessage.zzd);
        }

        public final Builder zza(String value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzb(int value) {
            zzB();
            zza.zzf2 = value;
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

        public final Builder zzf(String value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 5;
            return this;
        }

        public final Builder zzg(zzbdi value) {
            zzB();
            zza.zzf6 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzh(ValueConstraintMessage value) {
            zzB();
            zza.zzf7 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzi(String value) {
            zzB();
            zza.zzf8 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzj(String value) {
            zzB();
            zza.zzf9 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

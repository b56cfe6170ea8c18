package com.google.android.gms.internal.home;

// A validation issue that the platform found in an automation: the node and expression it is about, its severity, its kind and its text.
public final class ValidationIssueMessage extends zzbrq<ValidationIssueMessage, ValidationIssueMessage.Builder> implements zzbsw {
    static final ValidationIssueMessage zzd;
    private String zzf1 = "";
    private String zzf2 = "";
    private int zzf3 = 0;
    private IssueDetailsMessage zzf4;
    private String zzf5 = "";

    static {
        ValidationIssueMessage instance = new ValidationIssueMessage();
        zzd = instance;
        zzbrq.zzas(ValidationIssueMessage.class, instance);
    }

    private ValidationIssueMessage() {
    }

    static ValidationIssueMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final String zzd() {
        return zzf1;
    }

    public final String zzf() {
        return zzf2;
    }

    public final IssueSeverity zza() {
        IssueSeverity value = IssueSeverity.zza(zzf3);
        return value == null ? IssueSeverity.UNRECOGNIZED : value;
    }

    public final IssueDetailsMessage zzc() {
        return zzf4 == null ? IssueDetailsMessage.zzdi() : zzf4;
    }

    public final String zzb() {
        return zzf5;
    }

    public static ValidationIssueMessage zzg(byte[] bytes) throws zzbsi {
        return (ValidationIssueMessage) zzbrq.zzaD(zzd, bytes);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u000c\u0004\u0009\u0005\u0208",
                        new Object[]{"zzf1", "zzf2", "zzf3", "zzf4", "zzf5"});
            case 3:
                return new ValidationIssueMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ValidationIssueMessage, Builder> implements zzbsw {
        Builder() {
            super(ValidationIssueMessage.zzd);
        }

        public final Builder zza(String value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzb(String value) {
            zzB();
            zza.zzf2 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzc(IssueSeverity value) {
            zzB();
            zza.zzf3 = value.getNumber();
            return this;
        }

        public final Builder zzd(IssueDetailsMessage value) {
            zzB();
            zza.zzf4 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzf(String value) {
            zzB();
            zza.zzf5 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

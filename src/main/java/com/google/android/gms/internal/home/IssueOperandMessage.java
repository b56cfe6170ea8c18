package com.google.android.gms.internal.home;

// A validation issue about one operand of an operator: the operator, the operand index, its type and the types the operator takes there.
public final class IssueOperandMessage extends zzbrq<IssueOperandMessage, IssueOperandMessage.Builder> implements zzbsw {
    static final IssueOperandMessage zzd;
    private String zzf1 = "";
    private int zzf2 = 0;
    private String zzf3 = "";
    private zzbsc zzf4 = zzbrq.zzaz();

    static {
        IssueOperandMessage instance = new IssueOperandMessage();
        zzd = instance;
        zzbrq.zzas(IssueOperandMessage.class, instance);
    }

    private IssueOperandMessage() {
    }

    static IssueOperandMessage zzdi() {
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
        return zzf3;
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<String> zzd() {
        return (java.util.List<String>) zzf4;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u021a",
                        new Object[]{"zzf1", "zzf2", "zzf3", "zzf4"});
            case 3:
                return new IssueOperandMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueOperandMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueOperandMessage.zzd);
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
            zza.zzf3 = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder zzd(Iterable<? extends String> values) {
            zzB();
            if (!zza.zzf4.zza()) {
                zza.zzf4 = zzbrq.zzaA(zza.zzf4);
            }
            zzbps.zzae(values, zza.zzf4);
            return this;
        }

    }
}

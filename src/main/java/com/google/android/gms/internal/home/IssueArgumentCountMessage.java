package com.google.android.gms.internal.home;

// A validation issue about an operator given too few or too many operands: the operator and the least and most operands it takes.
public final class IssueArgumentCountMessage extends zzbrq<IssueArgumentCountMessage, IssueArgumentCountMessage.Builder> implements zzbsw {
    static final IssueArgumentCountMessage zzd;
    private String zzf1 = "";
    private int zzf2 = 0;
    private int zzf3 = 0;

    static {
        IssueArgumentCountMessage instance = new IssueArgumentCountMessage();
        zzd = instance;
        zzbrq.zzas(IssueArgumentCountMessage.class, instance);
    }

    private IssueArgumentCountMessage() {
    }

    static IssueArgumentCountMessage zzdi() {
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

    public final int zzc() {
        return zzf3;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004",
                        new Object[]{"zzf1", "zzf2", "zzf3"});
            case 3:
                return new IssueArgumentCountMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueArgumentCountMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueArgumentCountMessage.zzd);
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

        public final Builder zzc(int value) {
            zzB();
            zza.zzf3 = value;
            return this;
        }

    }
}

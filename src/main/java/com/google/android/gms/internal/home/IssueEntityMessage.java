package com.google.android.gms.internal.home;

// A validation issue about an entity the platform cannot use: its id, its type and the reason (0 none given, 1 it does not exist, 2 a hubless Matter-only device).
public final class IssueEntityMessage extends zzbrq<IssueEntityMessage, IssueEntityMessage.Builder> implements zzbsw {
    static final IssueEntityMessage zzd;
    private String zzf1 = "";
    private String zzf2 = "";
    private int zzf3 = 0;

    static {
        IssueEntityMessage instance = new IssueEntityMessage();
        zzd = instance;
        zzbrq.zzas(IssueEntityMessage.class, instance);
    }

    private IssueEntityMessage() {
    }

    static IssueEntityMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final String zza() {
        return zzf1;
    }

    public final String zzb() {
        return zzf2;
    }

    // The reason as 2 + its number: 3 it does not exist, 4 a hubless Matter-only device.
    public final int zzf() {
        return zzf3 + 2;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u000c",
                        new Object[]{"zzf1", "zzf2", "zzf3"});
            case 3:
                return new IssueEntityMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueEntityMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueEntityMessage.zzd);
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

        public final Builder zzc(int value) {
            zzB();
            zza.zzf3 = value;
            return this;
        }

    }
}

package com.google.android.gms.internal.home;

// A validation issue about a size over its limit: the size and the limit, in bytes.
public final class IssueLongLimitMessage extends zzbrq<IssueLongLimitMessage, IssueLongLimitMessage.Builder> implements zzbsw {
    static final IssueLongLimitMessage zzd;
    private long zzf1 = 0L;
    private long zzf2 = 0L;

    static {
        IssueLongLimitMessage instance = new IssueLongLimitMessage();
        zzd = instance;
        zzbrq.zzas(IssueLongLimitMessage.class, instance);
    }

    private IssueLongLimitMessage() {
    }

    static IssueLongLimitMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final long zza() {
        return zzf1;
    }

    public final long zzb() {
        return zzf2;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new IssueLongLimitMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueLongLimitMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueLongLimitMessage.zzd);
        }

        public final Builder zza(long value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzb(long value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

    }
}

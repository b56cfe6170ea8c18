package com.google.android.gms.internal.home;

// A validation issue that carries a duration: the one found.
public final class IssueDurationMessage extends zzbrq<IssueDurationMessage, IssueDurationMessage.Builder> implements zzbsw {
    static final IssueDurationMessage zzd;
    private zzbqx zzf1;

    static {
        IssueDurationMessage instance = new IssueDurationMessage();
        zzd = instance;
        zzbrq.zzas(IssueDurationMessage.class, instance);
    }

    private IssueDurationMessage() {
    }

    static IssueDurationMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final zzbqx zza() {
        return zzf1 == null ? zzbqx.zzdi() : zzf1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009",
                        new Object[]{"zzf1"});
            case 3:
                return new IssueDurationMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueDurationMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueDurationMessage.zzd);
        }

        public final Builder zza(zzbqx value) {
            zzB();
            zza.zzf1 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

package com.google.android.gms.internal.home;

// ConnectivityTrait's attributes: 1 connectivity (zzaky).
public final class zzakz extends zzbrq<zzakz, zzakz.Builder> implements zzbsw {
    private static final zzakz zzb;
    int zzd;

    private zzakz() {
    }

    static {
        zzakz instance = new zzakz();
        zzb = instance;
        zzbrq.zzas(zzakz.class, instance);
    }

    public static zzakz getDefaultInstance() {
        return zzb;
    }

    public static zzakz zzb(byte[] bytes) throws zzbsi {
        return (zzakz) zzbrq.zzaD(zzb, bytes);
    }

    public static zzakz.Builder zzc() {
        return (zzakz.Builder) zzb.zzam();
    }

    public final zzaky zza() {
        zzaky value = zzaky.zza(zzd);
        return value == null ? zzaky.UNRECOGNIZED : value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[]{"zzd"});
            case 3:
                return new zzakz();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzakz, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(zzaky value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value.getNumber();
            return this;
        }
    }
}

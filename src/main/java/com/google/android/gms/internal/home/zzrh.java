package com.google.android.gms.internal.home;

// The size of an app icon.
public final class zzrh extends zzbrq<zzrh, zzrh.Builder> implements zzbsw {
    static final zzrh zzd;
    private long zzf0 = 0L;
    private long zzf1 = 0L;

    static {
        zzrh instance = new zzrh();
        zzd = instance;
        zzbrq.zzas(zzrh.class, instance);
    }

    private zzrh() {
    }

    public static Builder zzc() {
        return (Builder) zzd.zzam();
    }

    public final long zza() {
        return zzf0;
    }

    public final long zzb() {
        return zzf1;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzrh();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzrh, Builder> implements zzbsw {
        Builder() {
            super(zzrh.zzd);
        }

        public final Builder zza(long value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(long value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }
    }
}

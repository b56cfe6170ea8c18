package com.google.android.gms.internal.home;

// The consent status of one feature.
public final class zzanu extends zzbrq<zzanu, zzanu.Builder> implements zzbsw {
    static final zzanu zzd;
    private zzans zzf0;
    private zzala zzf1;

    static {
        zzanu instance = new zzanu();
        zzd = instance;
        zzbrq.zzas(zzanu.class, instance);
    }

    private zzanu() {
    }

    public static Builder zzc() {
        return (Builder) zzd.zzam();
    }

    public final zzans zza() {
        return zzf0;
    }

    public final zzala zzb() {
        return zzf1;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzanu();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzanu, Builder> implements zzbsw {
        Builder() {
            super(zzanu.zzd);
        }

        public final Builder zza(zzans value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(zzala value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }
    }
}

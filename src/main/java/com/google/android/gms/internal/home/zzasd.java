package com.google.android.gms.internal.home;

// The rated capacity of a heating or cooling system: unit, value and the source of the figure.
public final class zzasd extends zzbrq<zzasd, zzasd.Builder> implements zzbsw {
    static final zzasd zzd;
    private zzajt zzf0;
    private double zzf1 = 0.0;
    private zzamw zzf2;

    static {
        zzasd instance = new zzasd();
        zzd = instance;
        zzbrq.zzas(zzasd.class, instance);
    }

    private zzasd() {
    }

    public static Builder zzf() {
        return (Builder) zzd.zzam();
    }

    public final zzajt zza() {
        return zzf0 == null ? zzajt.CAPACITY_UNIT_UNSPECIFIED : zzf0;
    }

    public final double zzb() {
        return zzf1;
    }

    public final zzamw zzd() {
        return zzf2;
    }

    public final boolean zzc() {
        return zzf2 != null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzasd();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzasd, Builder> implements zzbsw {
        Builder() {
            super(zzasd.zzd);
        }

        public final Builder zza(zzajt value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(double value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzc(zzamw value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }
    }
}

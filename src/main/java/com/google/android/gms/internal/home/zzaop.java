package com.google.android.gms.internal.home;

// A quantity of one fuel: its type, unit and amount.
public final class zzaop extends zzbrq<zzaop, zzaop.Builder> implements zzbsw {
    static final zzaop zzd;
    private zzaoq zzf0;
    private zzalb zzf1;
    private double zzf2 = 0.0;

    static {
        zzaop instance = new zzaop();
        zzd = instance;
        zzbrq.zzas(zzaop.class, instance);
    }

    private zzaop() {
    }

    public static Builder zzd() {
        return (Builder) zzd.zzam();
    }

    public final zzaoq zza() {
        return zzf0 == null ? zzaoq.FUEL_TYPE_UNSPECIFIED : zzf0;
    }

    public final zzalb zzb() {
        return zzf1 == null ? zzalb.CONSUMPTION_UNIT_UNSPECIFIED : zzf1;
    }

    public final double zzc() {
        return zzf2;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzaop();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzaop, Builder> implements zzbsw {
        Builder() {
            super(zzaop.zzd);
        }

        public final Builder zza(zzaoq value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(zzalb value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzc(double value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }
    }
}

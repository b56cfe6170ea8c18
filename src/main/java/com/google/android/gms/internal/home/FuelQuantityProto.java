package com.google.android.gms.internal.home;

// A quantity of one fuel: its type, unit and amount.
public final class FuelQuantityProto extends zzbrq<FuelQuantityProto, FuelQuantityProto.Builder> implements zzbsw {
    static final FuelQuantityProto zzd;
    private FuelTypeProto zzf0;
    private ConsumptionUnitProto zzf1;
    private double zzf2 = 0.0;

    static {
        FuelQuantityProto instance = new FuelQuantityProto();
        zzd = instance;
        zzbrq.zzas(FuelQuantityProto.class, instance);
    }

    private FuelQuantityProto() {
    }

    public static Builder zzd() {
        return (Builder) zzd.zzam();
    }

    public final FuelTypeProto zza() {
        return zzf0 == null ? FuelTypeProto.FUEL_TYPE_UNSPECIFIED : zzf0;
    }

    public final ConsumptionUnitProto zzb() {
        return zzf1 == null ? ConsumptionUnitProto.CONSUMPTION_UNIT_UNSPECIFIED : zzf1;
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
                return new FuelQuantityProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<FuelQuantityProto, Builder> implements zzbsw {
        Builder() {
            super(FuelQuantityProto.zzd);
        }

        public final Builder zza(FuelTypeProto value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(ConsumptionUnitProto value) {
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

package com.google.android.gms.internal.home;

// A quantity of one fuel: 1 its type, 2 unit and 3 amount. Field numbers chosen here.
public final class FuelQuantityProto extends zzbrq<FuelQuantityProto, FuelQuantityProto.Builder> implements zzbsw {
    static final FuelQuantityProto zzd;
    private int zzf0;
    private int zzf1;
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
        FuelTypeProto value = FuelTypeProto.zza(zzf0);
        return value == null ? FuelTypeProto.UNRECOGNIZED : value;
    }

    public final ConsumptionUnitProto zzb() {
        ConsumptionUnitProto value = ConsumptionUnitProto.zza(zzf1);
        return value == null ? ConsumptionUnitProto.UNRECOGNIZED : value;
    }

    public final double zzc() {
        return zzf2;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u000c\u0003\u0000", new Object[]{"zzf0", "zzf1", "zzf2"});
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
            zza.zzf0 = value.getNumber();
            return this;
        }

        public final Builder zzb(ConsumptionUnitProto value) {
            zzB();
            zza.zzf1 = value.getNumber();
            return this;
        }

        public final Builder zzc(double value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }
    }
}

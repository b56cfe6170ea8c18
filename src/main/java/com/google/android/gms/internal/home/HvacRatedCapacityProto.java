package com.google.android.gms.internal.home;

// The rated capacity of a heating or cooling system: 1 unit, 2 value and 3 the source of the figure.
// Field numbers chosen here.
public final class HvacRatedCapacityProto extends zzbrq<HvacRatedCapacityProto, HvacRatedCapacityProto.Builder> implements zzbsw {
    static final HvacRatedCapacityProto zzd;
    private int zzf0;
    private double zzf1 = 0.0;
    private EnergyInformationSourceProto zzf2;

    static {
        HvacRatedCapacityProto instance = new HvacRatedCapacityProto();
        zzd = instance;
        zzbrq.zzas(HvacRatedCapacityProto.class, instance);
    }

    private HvacRatedCapacityProto() {
    }

    public static Builder zzf() {
        return (Builder) zzd.zzam();
    }

    public final CapacityUnitProto zza() {
        CapacityUnitProto value = CapacityUnitProto.zza(zzf0);
        return value == null ? CapacityUnitProto.UNRECOGNIZED : value;
    }

    public final double zzb() {
        return zzf1;
    }

    public final EnergyInformationSourceProto zzd() {
        return zzf2;
    }

    public final boolean zzc() {
        return zzf2 != null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u0000\u0003\t", new Object[]{"zzf0", "zzf1", "zzf2"});
            case 3:
                return new HvacRatedCapacityProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<HvacRatedCapacityProto, Builder> implements zzbsw {
        Builder() {
            super(HvacRatedCapacityProto.zzd);
        }

        public final Builder zza(CapacityUnitProto value) {
            zzB();
            zza.zzf0 = value.getNumber();
            return this;
        }

        public final Builder zzb(double value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzc(EnergyInformationSourceProto value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }
    }
}

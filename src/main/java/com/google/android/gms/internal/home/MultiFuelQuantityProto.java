package com.google.android.gms.internal.home;

// Quantities of several fuels: 1 the quantities. Field number chosen here.
public final class MultiFuelQuantityProto extends zzbrq<MultiFuelQuantityProto, MultiFuelQuantityProto.Builder> implements zzbsw {
    static final MultiFuelQuantityProto zzd;
    private zzbsc<FuelQuantityProto> zzf0 = zzbrq.zzaz();

    static {
        MultiFuelQuantityProto instance = new MultiFuelQuantityProto();
        zzd = instance;
        zzbrq.zzas(MultiFuelQuantityProto.class, instance);
    }

    private MultiFuelQuantityProto() {
    }

    public static Builder zzb() {
        return (Builder) zzd.zzam();
    }

    public final java.util.List<FuelQuantityProto> zza() {
        return zzf0;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzf0", FuelQuantityProto.class});
            case 3:
                return new MultiFuelQuantityProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<MultiFuelQuantityProto, Builder> implements zzbsw {
        Builder() {
            super(MultiFuelQuantityProto.zzd);
        }

        public final Builder zza(Iterable<? extends FuelQuantityProto> values) {
            zzB();
            zza.zzf0 = zzbrq.zzaA(zzbrq.zzaz());
            for (FuelQuantityProto value : values) {
                zza.zzf0.add(value);
            }
            return this;
        }
    }
}

package com.google.android.gms.internal.home;

// Where an energy figure comes from: 1 the source type, 2 when it was taken and 3 a label. Field
// numbers chosen here.
public final class EnergyInformationSourceProto extends zzbrq<EnergyInformationSourceProto, EnergyInformationSourceProto.Builder> implements zzbsw {
    static final EnergyInformationSourceProto zzd;
    private int zzf0;
    private zzbtr zzf1;
    private String zzf2 = "";

    static {
        EnergyInformationSourceProto instance = new EnergyInformationSourceProto();
        zzd = instance;
        zzbrq.zzas(EnergyInformationSourceProto.class, instance);
    }

    private EnergyInformationSourceProto() {
    }

    public static Builder zzd() {
        return (Builder) zzd.zzam();
    }

    public final EnergyInformationSourceTypeProto zza() {
        EnergyInformationSourceTypeProto value = EnergyInformationSourceTypeProto.zza(zzf0);
        return value == null ? EnergyInformationSourceTypeProto.UNRECOGNIZED : value;
    }

    public final zzbtr zzb() {
        return zzf1 == null ? zzbtr.zzh() : zzf1;
    }

    public final String zzc() {
        return zzf2;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\t\u0003\u0208", new Object[]{"zzf0", "zzf1", "zzf2"});
            case 3:
                return new EnergyInformationSourceProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<EnergyInformationSourceProto, Builder> implements zzbsw {
        Builder() {
            super(EnergyInformationSourceProto.zzd);
        }

        public final Builder zza(EnergyInformationSourceTypeProto value) {
            zzB();
            zza.zzf0 = value.getNumber();
            return this;
        }

        public final Builder zzb(zzbtr value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzc(String value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }
    }
}

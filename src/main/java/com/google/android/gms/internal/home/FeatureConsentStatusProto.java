package com.google.android.gms.internal.home;

// The consent status of one feature: 1 the feature and 2 its status. Field numbers chosen here.
public final class FeatureConsentStatusProto extends zzbrq<FeatureConsentStatusProto, FeatureConsentStatusProto.Builder> implements zzbsw {
    static final FeatureConsentStatusProto zzd;
    private int zzf0;
    private int zzf1;

    static {
        FeatureConsentStatusProto instance = new FeatureConsentStatusProto();
        zzd = instance;
        zzbrq.zzas(FeatureConsentStatusProto.class, instance);
    }

    private FeatureConsentStatusProto() {
    }

    public static Builder zzc() {
        return (Builder) zzd.zzam();
    }

    public final FeatureProto zza() {
        FeatureProto value = FeatureProto.zza(zzf0);
        return value == null ? FeatureProto.UNRECOGNIZED : value;
    }

    public final ConsentStatusProto zzb() {
        ConsentStatusProto value = ConsentStatusProto.zza(zzf1);
        return value == null ? ConsentStatusProto.UNRECOGNIZED : value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u000c", new Object[]{"zzf0", "zzf1"});
            case 3:
                return new FeatureConsentStatusProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<FeatureConsentStatusProto, Builder> implements zzbsw {
        Builder() {
            super(FeatureConsentStatusProto.zzd);
        }

        public final Builder zza(FeatureProto value) {
            zzB();
            zza.zzf0 = value.getNumber();
            return this;
        }

        public final Builder zzb(ConsentStatusProto value) {
            zzB();
            zza.zzf1 = value.getNumber();
            return this;
        }
    }
}

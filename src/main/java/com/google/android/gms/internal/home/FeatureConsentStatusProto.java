package com.google.android.gms.internal.home;

// The consent status of one feature.
public final class FeatureConsentStatusProto extends zzbrq<FeatureConsentStatusProto, FeatureConsentStatusProto.Builder> implements zzbsw {
    static final FeatureConsentStatusProto zzd;
    private FeatureProto zzf0;
    private ConsentStatusProto zzf1;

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
        return zzf0;
    }

    public final ConsentStatusProto zzb() {
        return zzf1;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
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
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(ConsentStatusProto value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }
    }
}

package com.google.android.gms.internal.home;

// An Android intent carried as its parcel bytes (1). Field number chosen here.
public final class PlatformTraitIntentProto extends zzbrq<PlatformTraitIntentProto, PlatformTraitIntentProto.Builder> implements zzbsw {
    static final PlatformTraitIntentProto zzd;
    private com.google.protobuf.ByteString zzf0 = com.google.protobuf.ByteString.EMPTY;

    static {
        PlatformTraitIntentProto instance = new PlatformTraitIntentProto();
        zzd = instance;
        zzbrq.zzas(PlatformTraitIntentProto.class, instance);
    }

    private PlatformTraitIntentProto() {
    }

    public static Builder zzb() {
        return (Builder) zzd.zzam();
    }

    public final zzbql zza() {
        return new zzbql(zzf0);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"zzf0"});
            case 3:
                return new PlatformTraitIntentProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<PlatformTraitIntentProto, Builder> implements zzbsw {
        Builder() {
            super(PlatformTraitIntentProto.zzd);
        }

        public final Builder zza(zzbql value) {
            zzB();
            zza.zzf0 = value.zzb;
            return this;
        }
    }
}

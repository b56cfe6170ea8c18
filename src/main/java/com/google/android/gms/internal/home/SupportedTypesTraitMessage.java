package com.google.android.gms.internal.home;

import java.util.List;

/**
 * The SupportedTypesTrait message: 1 supported type ids, 2 supported trait ids, 3 connectivity
 * state and 4 locality of the object's source (ConnectivityState and LocalityType ordinals). The
 * schema is not published; the field numbers are set in this file.
 */
public final class SupportedTypesTraitMessage extends zzbrq<SupportedTypesTraitMessage, SupportedTypesTraitMessage.Builder> implements zzbsw {
    private static final SupportedTypesTraitMessage zza;
    private zzbsc zzd = zzbrq.zzaz();
    private zzbsc zze = zzbrq.zzaz();
    private int zzf;
    private int zzg;

    private SupportedTypesTraitMessage() {
    }

    static {
        SupportedTypesTraitMessage instance = new SupportedTypesTraitMessage();
        zza = instance;
        zzbrq.zzas(SupportedTypesTraitMessage.class, instance);
    }

    public static SupportedTypesTraitMessage parseFrom(byte[] bytes) throws zzbsi {
        return (SupportedTypesTraitMessage) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public List<String> getSupportedTypesList() {
        return zzd;
    }

    public List<String> getSupportedTraitsList() {
        return zze;
    }

    public int getConnectivityState() {
        return zzf;
    }

    public int getLocality() {
        return zzg;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u021a\u0002\u021a\u0003\u0004\u0004\u0004",
                    new Object[]{"zzd", "zze", "zzf", "zzg"});
            case 3:
                return new SupportedTypesTraitMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<SupportedTypesTraitMessage, Builder> implements zzbsw {
        Builder() {
            super(SupportedTypesTraitMessage.zza);
        }

        public Builder addAllSupportedTypes(Iterable<String> values) {
            zzB();
            if (!zza.zzd.zza()) {
                zza.zzd = zzbrq.zzaA(zza.zzd);
            }
            zzbps.zzae(values, zza.zzd);
            return this;
        }

        public Builder addAllSupportedTraits(Iterable<String> values) {
            zzB();
            if (!zza.zze.zza()) {
                zza.zze = zzbrq.zzaA(zza.zze);
            }
            zzbps.zzae(values, zza.zze);
            return this;
        }

        public Builder setConnectivityState(int value) {
            zzB();
            zza.zzf = value;
            return this;
        }

        public Builder setLocality(int value) {
            zzB();
            zza.zzg = value;
            return this;
        }
    }
}

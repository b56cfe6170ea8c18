package com.google.android.gms.internal.home;

// VoiceStarterTrait's User: 1 email (the tag its StructFields give).
public final class VoiceStarterUserProto extends zzbrq<VoiceStarterUserProto, VoiceStarterUserProto.Builder> implements zzbsw {
    private static final VoiceStarterUserProto zzb;
    String zzd = "";

    private VoiceStarterUserProto() {
    }

    static {
        VoiceStarterUserProto instance = new VoiceStarterUserProto();
        zzb = instance;
        zzbrq.zzas(VoiceStarterUserProto.class, instance);
    }

    public static VoiceStarterUserProto getDefaultInstance() {
        return zzb;
    }

    public static VoiceStarterUserProto.Builder zzb() {
        return (VoiceStarterUserProto.Builder) zzb.zzam();
    }

    public final String zza() {
        return zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"zzd"});
            case 3:
                return new VoiceStarterUserProto();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<VoiceStarterUserProto, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value;
            return this;
        }
    }
}

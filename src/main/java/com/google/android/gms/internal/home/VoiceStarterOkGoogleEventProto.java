package com.google.android.gms.internal.home;

import java.util.List;

// VoiceStarterTrait's OkGoogleEvent: 1 query, 2 voiceMatchedUserEmails.
public final class VoiceStarterOkGoogleEventProto extends zzbrq<VoiceStarterOkGoogleEventProto, VoiceStarterOkGoogleEventProto.Builder> implements zzbsw {
    private static final VoiceStarterOkGoogleEventProto zzb;
    String zzd = "";
    zzbsc zze = zzbrq.zzaz();

    private VoiceStarterOkGoogleEventProto() {
    }

    static {
        VoiceStarterOkGoogleEventProto instance = new VoiceStarterOkGoogleEventProto();
        zzb = instance;
        zzbrq.zzas(VoiceStarterOkGoogleEventProto.class, instance);
    }

    public static VoiceStarterOkGoogleEventProto getDefaultInstance() {
        return zzb;
    }

    public static VoiceStarterOkGoogleEventProto zzc(byte[] bytes) throws zzbsi {
        return (VoiceStarterOkGoogleEventProto) zzbrq.zzaD(zzb, bytes);
    }

    public static VoiceStarterOkGoogleEventProto.Builder zzd() {
        return (VoiceStarterOkGoogleEventProto.Builder) zzb.zzam();
    }

    public final String zza() {
        return zzd;
    }

    public final List<String> zzb() {
        return zze;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a", new Object[]{"zzd", "zze"});
            case 3:
                return new VoiceStarterOkGoogleEventProto();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<VoiceStarterOkGoogleEventProto, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value;
            return this;
        }

        public final Builder zzb(Iterable<? extends String> values) {
            zzB();
            if (!zza.zze.zza()) {
                zza.zze = zzbrq.zzaA(zza.zze);
            }
            zzbps.zzae(values, zza.zze);
            return this;
        }
    }
}

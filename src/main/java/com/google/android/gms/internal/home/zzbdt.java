package com.google.android.gms.internal.home;

import java.util.List;

// VoiceStarterTrait's OkGoogleEvent: 1 query, 2 voiceMatchedUserEmails.
public final class zzbdt extends zzbrq<zzbdt, zzbdt.Builder> implements zzbsw {
    private static final zzbdt zzb;
    String zzd = "";
    zzbsc zze = zzbrq.zzaz();

    private zzbdt() {
    }

    static {
        zzbdt instance = new zzbdt();
        zzb = instance;
        zzbrq.zzas(zzbdt.class, instance);
    }

    public static zzbdt getDefaultInstance() {
        return zzb;
    }

    public static zzbdt zzc(byte[] bytes) throws zzbsi {
        return (zzbdt) zzbrq.zzaD(zzb, bytes);
    }

    public static zzbdt.Builder zzd() {
        return (zzbdt.Builder) zzb.zzam();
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
                return new zzbdt();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzbdt, Builder> implements zzbsw {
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

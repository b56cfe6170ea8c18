package com.google.android.gms.internal.home;

import java.util.List;

// VoiceStarterTrait's attributes: 1 reservedQueries, 2 structureMembers.
public final class VoiceStarterProto extends zzbrq<VoiceStarterProto, VoiceStarterProto.Builder> implements zzbsw {
    private static final VoiceStarterProto zzb;
    zzbsc zzd = zzbrq.zzaz();
    zzbsc zze = zzbrq.zzaz();

    private VoiceStarterProto() {
    }

    static {
        VoiceStarterProto instance = new VoiceStarterProto();
        zzb = instance;
        zzbrq.zzas(VoiceStarterProto.class, instance);
    }

    public static VoiceStarterProto getDefaultInstance() {
        return zzb;
    }

    public static VoiceStarterProto zzc(byte[] bytes) throws zzbsi {
        return (VoiceStarterProto) zzbrq.zzaD(zzb, bytes);
    }

    public static VoiceStarterProto.Builder zzd() {
        return (VoiceStarterProto.Builder) zzb.zzam();
    }

    public final List<String> zza() {
        return zzd;
    }

    public final List<VoiceStarterUserProto> zzb() {
        return zze;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u021a\u0002\u001b", new Object[]{"zzd", "zze", VoiceStarterUserProto.class});
            case 3:
                return new VoiceStarterProto();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<VoiceStarterProto, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(Iterable<? extends String> values) {
            zzB();
            if (!zza.zzd.zza()) {
                zza.zzd = zzbrq.zzaA(zza.zzd);
            }
            zzbps.zzae(values, zza.zzd);
            return this;
        }

        public final Builder zzb(Iterable<? extends VoiceStarterUserProto> values) {
            zzB();
            if (!zza.zze.zza()) {
                zza.zze = zzbrq.zzaA(zza.zze);
            }
            zzbps.zzae(values, zza.zze);
            return this;
        }
    }
}

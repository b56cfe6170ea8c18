package com.google.android.gms.internal.home;

import java.util.List;

// VoiceStarterTrait's attributes: 1 reservedQueries, 2 structureMembers.
public final class zzbdw extends zzbrq<zzbdw, zzbdw.Builder> implements zzbsw {
    private static final zzbdw zzb;
    zzbsc zzd = zzbrq.zzaz();
    zzbsc zze = zzbrq.zzaz();

    private zzbdw() {
    }

    static {
        zzbdw instance = new zzbdw();
        zzb = instance;
        zzbrq.zzas(zzbdw.class, instance);
    }

    public static zzbdw getDefaultInstance() {
        return zzb;
    }

    public static zzbdw zzc(byte[] bytes) throws zzbsi {
        return (zzbdw) zzbrq.zzaD(zzb, bytes);
    }

    public static zzbdw.Builder zzd() {
        return (zzbdw.Builder) zzb.zzam();
    }

    public final List<String> zza() {
        return zzd;
    }

    public final List<zzbdv> zzb() {
        return zze;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u021a\u0002\u001b", new Object[]{"zzd", "zze", zzbdv.class});
            case 3:
                return new zzbdw();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzbdw, Builder> implements zzbsw {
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

        public final Builder zzb(Iterable<? extends zzbdv> values) {
            zzB();
            if (!zza.zze.zza()) {
                zza.zze = zzbrq.zzaA(zza.zze);
            }
            zzbps.zzae(values, zza.zze);
            return this;
        }
    }
}

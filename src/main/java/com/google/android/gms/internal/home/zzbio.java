package com.google.android.gms.internal.home;

// GroupTrait's attributes: 1 name, 2 structureObjectId, 3 roomObjectId.
public final class zzbio extends zzbrq<zzbio, zzbio.Builder> implements zzbsw {
    private static final zzbio zzb;
    String zzd = "";
    String zze = "";
    String zzf = "";

    private zzbio() {
    }

    static {
        zzbio instance = new zzbio();
        zzb = instance;
        zzbrq.zzas(zzbio.class, instance);
    }

    public static zzbio getDefaultInstance() {
        return zzb;
    }

    public static zzbio zzd(byte[] bytes) throws zzbsi {
        return (zzbio) zzbrq.zzaD(zzb, bytes);
    }

    public static zzbio.Builder zzf() {
        return (zzbio.Builder) zzb.zzam();
    }

    public final String zza() {
        return zzd;
    }

    public final String zzb() {
        return zze;
    }

    public final String zzc() {
        return zzf;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"zzd", "zze", "zzf"});
            case 3:
                return new zzbio();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzbio, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value;
            return this;
        }

        public final Builder zzb(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zze = value;
            return this;
        }

        public final Builder zzc(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzf = value;
            return this;
        }
    }
}

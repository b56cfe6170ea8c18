package com.google.android.gms.internal.home;

// A trait source's connectivity: 1 connection state code (ConnectionState), 2 locality number (LocalityProto), 3 id of the source, empty for none. The schema is not published; the field numbers are set in this file.
public final class zzbpg extends zzbrq<zzbpg, zzbpg.Builder> implements zzbsw {
    static final zzbpg zzd;
    private int zzf1 = 0;
    private int zzf2 = 0;
    private String zzf3 = "";

    static {
        zzbpg instance = new zzbpg();
        zzd = instance;
        zzbrq.zzas(zzbpg.class, instance);
    }

    private zzbpg() {
    }

    static zzbpg zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final int zza() {
        return zzf1;
    }

    public final int zzb() {
        return zzf2;
    }

    public final String zzc() {
        return zzf3;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0208",
                        new Object[]{"zzf1", "zzf2", "zzf3"});
            case 3:
                return new zzbpg();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzbpg, Builder> implements zzbsw {
        Builder() {
            super(zzbpg.zzd);
        }

        public final Builder zza(int value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzb(int value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        public final Builder zzc(String value) {
            zzB();
            zza.zzf3 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}

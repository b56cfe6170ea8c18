package com.google.android.gms.internal.home;

// Where an energy figure comes from: the source type, when it was taken and a label.
public final class zzamw extends zzbrq<zzamw, zzamw.Builder> implements zzbsw {
    static final zzamw zzd;
    private zzamv zzf0;
    private zzbtr zzf1;
    private String zzf2 = "";

    static {
        zzamw instance = new zzamw();
        zzd = instance;
        zzbrq.zzas(zzamw.class, instance);
    }

    private zzamw() {
    }

    public static Builder zzd() {
        return (Builder) zzd.zzam();
    }

    public final zzamv zza() {
        return zzf0 == null ? zzamv.SOURCE_TYPE_UNSPECIFIED : zzf0;
    }

    public final zzbtr zzb() {
        return zzf1 == null ? zzbtr.zzh() : zzf1;
    }

    public final String zzc() {
        return zzf2;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzamw();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzamw, Builder> implements zzbsw {
        Builder() {
            super(zzamw.zzd);
        }

        public final Builder zza(zzamv value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(zzbtr value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzc(String value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }
    }
}

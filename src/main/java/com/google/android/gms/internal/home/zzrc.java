package com.google.android.gms.internal.home;

// An app offered for a device: package, name, icon, tagline, publisher and whether it is shown only when installed.
public final class zzrc extends zzbrq<zzrc, zzrc.Builder> implements zzbsw {
    static final zzrc zzd;
    private String zzf0 = "";
    private String zzf1 = "";
    private zzre zzf2;
    private zzhv zzf3;
    private zzrb zzf4;
    private boolean zzf5 = false;

    static {
        zzrc instance = new zzrc();
        zzd = instance;
        zzbrq.zzas(zzrc.class, instance);
    }

    private zzrc() {
    }

    public static Builder zzj() {
        return (Builder) zzd.zzam();
    }

    public final String zza() {
        return zzf0;
    }

    public final String zzb() {
        return zzf1;
    }

    public final zzre zzd() {
        return zzf2;
    }

    public final boolean zzc() {
        return zzf2 != null;
    }

    public final zzhv zzg() {
        return zzf3;
    }

    public final boolean zzf() {
        return zzf3 != null;
    }

    public final zzrb zzh() {
        return zzf4 == null ? zzrb.UNKNOWN : zzf4;
    }

    public final boolean zzi() {
        return zzf5;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzrc();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzrc, Builder> implements zzbsw {
        Builder() {
            super(zzrc.zzd);
        }

        public final Builder zza(String value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(String value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzc(zzre value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        public final Builder zzd(zzhv value) {
            zzB();
            zza.zzf3 = value;
            return this;
        }

        public final Builder zze(zzrb value) {
            zzB();
            zza.zzf4 = value;
            return this;
        }

        public final Builder zzf(boolean value) {
            zzB();
            zza.zzf5 = value;
            return this;
        }
    }
}

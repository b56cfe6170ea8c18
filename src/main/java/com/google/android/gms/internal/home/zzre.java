package com.google.android.gms.internal.home;

// An app icon: its link, its dark-theme link and its size.
public final class zzre extends zzbrq<zzre, zzre.Builder> implements zzbsw {
    static final zzre zzd;
    private zzhx zzf0;
    private zzhx zzf1;
    private zzrh zzf2;

    static {
        zzre instance = new zzre();
        zzd = instance;
        zzbrq.zzas(zzre.class, instance);
    }

    private zzre() {
    }

    public static Builder zzh() {
        return (Builder) zzd.zzam();
    }

    public final zzhx zzb() {
        return zzf0;
    }

    public final boolean zza() {
        return zzf0 != null;
    }

    public final zzhx zzd() {
        return zzf1;
    }

    public final boolean zzc() {
        return zzf1 != null;
    }

    public final zzrh zzg() {
        return zzf2;
    }

    public final boolean zzf() {
        return zzf2 != null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzre();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzre, Builder> implements zzbsw {
        Builder() {
            super(zzre.zzd);
        }

        public final Builder zza(zzhx value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(zzhx value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzc(zzrh value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }
    }
}

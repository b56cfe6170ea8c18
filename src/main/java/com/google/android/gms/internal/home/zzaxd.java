package com.google.android.gms.internal.home;

// An Android intent carried as its parcel bytes.
public final class zzaxd extends zzbrq<zzaxd, zzaxd.Builder> implements zzbsw {
    static final zzaxd zzd;
    private zzbql zzf0;

    static {
        zzaxd instance = new zzaxd();
        zzd = instance;
        zzbrq.zzas(zzaxd.class, instance);
    }

    private zzaxd() {
    }

    public static Builder zzb() {
        return (Builder) zzd.zzam();
    }

    public final zzbql zza() {
        return zzf0 == null ? zzbql.zza : zzf0;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzaxd();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzaxd, Builder> implements zzbsw {
        Builder() {
            super(zzaxd.zzd);
        }

        public final Builder zza(zzbql value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }
    }
}

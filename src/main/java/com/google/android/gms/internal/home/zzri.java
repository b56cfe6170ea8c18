package com.google.android.gms.internal.home;

// A device's set-up data: set-up texts, apps, DCL model and vendor.
public final class zzri extends zzbrq<zzri, zzri.Builder> implements zzbsw {
    static final zzri zzd;
    private zzqm zzf0;
    private java.util.List<zzrc> zzf1 = new java.util.ArrayList<>();
    private zzrm zzf2;
    private zzrw zzf3;

    static {
        zzri instance = new zzri();
        zzd = instance;
        zzbrq.zzas(zzri.class, instance);
    }

    private zzri() {
    }

    public static Builder zzi() {
        return (Builder) zzd.zzam();
    }

    public final zzqm zzb() {
        return zzf0;
    }

    public final boolean zza() {
        return zzf0 != null;
    }

    public final java.util.List<zzrc> zzc() {
        return zzf1;
    }

    public final zzrm zzf() {
        return zzf2;
    }

    public final boolean zzd() {
        return zzf2 != null;
    }

    public final zzrw zzh() {
        return zzf3;
    }

    public final boolean zzg() {
        return zzf3 != null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzri();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzri, Builder> implements zzbsw {
        Builder() {
            super(zzri.zzd);
        }

        public final Builder zza(zzqm value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(Iterable<? extends zzrc> values) {
            zzB();
            zza.zzf1 = new java.util.ArrayList<>();
            for (zzrc value : values) {
                zza.zzf1.add(value);
            }
            return this;
        }

        public final Builder zzc(zzrm value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        public final Builder zzd(zzrw value) {
            zzB();
            zza.zzf3 = value;
            return this;
        }
    }
}

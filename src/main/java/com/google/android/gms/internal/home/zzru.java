package com.google.android.gms.internal.home;

// Set-up instructions: an animation and a colour sequence.
public final class zzru extends zzbrq<zzru, zzru.Builder> implements zzbsw {
    static final zzru zzd;
    private zzrs zzf0;
    private zzqq zzf1;

    static {
        zzru instance = new zzru();
        zzd = instance;
        zzbrq.zzas(zzru.class, instance);
    }

    private zzru() {
    }

    public static Builder zzf() {
        return (Builder) zzd.zzam();
    }

    public final zzrs zzb() {
        return zzf0;
    }

    public final boolean zza() {
        return zzf0 != null;
    }

    public final zzqq zzd() {
        return zzf1;
    }

    public final boolean zzc() {
        return zzf1 != null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzru();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzru, Builder> implements zzbsw {
        Builder() {
            super(zzru.zzd);
        }

        public final Builder zza(zzrs value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(zzqq value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }
    }
}

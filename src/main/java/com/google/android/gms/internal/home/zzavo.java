package com.google.android.gms.internal.home;

// Quantities of several fuels.
public final class zzavo extends zzbrq<zzavo, zzavo.Builder> implements zzbsw {
    static final zzavo zzd;
    private java.util.List<zzaop> zzf0 = new java.util.ArrayList<>();

    static {
        zzavo instance = new zzavo();
        zzd = instance;
        zzbrq.zzas(zzavo.class, instance);
    }

    private zzavo() {
    }

    public static Builder zzb() {
        return (Builder) zzd.zzam();
    }

    public final java.util.List<zzaop> zza() {
        return zzf0;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzavo();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzavo, Builder> implements zzbsw {
        Builder() {
            super(zzavo.zzd);
        }

        public final Builder zza(Iterable<? extends zzaop> values) {
            zzB();
            zza.zzf0 = new java.util.ArrayList<>();
            for (zzaop value : values) {
                zza.zzf0.add(value);
            }
            return this;
        }
    }
}

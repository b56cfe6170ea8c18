package com.google.android.gms.internal.home;

// Custom set-up instructions: network type, frequencies and the instructions.
public final class zzqv extends zzbrq<zzqv, zzqv.Builder> implements zzbsw {
    static final zzqv zzd;
    private zzqu zzf0;
    private java.util.List<zzqt> zzf1 = new java.util.ArrayList<>();
    private zzru zzf2;

    static {
        zzqv instance = new zzqv();
        zzd = instance;
        zzbrq.zzas(zzqv.class, instance);
    }

    private zzqv() {
    }

    public static Builder zzf() {
        return (Builder) zzd.zzam();
    }

    public final zzqu zza() {
        return zzf0 == null ? zzqu.NETWORK_TYPE_UNSPECIFIED : zzf0;
    }

    public final java.util.List<zzqt> zzb() {
        return zzf1;
    }

    public final zzru zzd() {
        return zzf2;
    }

    public final boolean zzc() {
        return zzf2 != null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzqv();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzqv, Builder> implements zzbsw {
        Builder() {
            super(zzqv.zzd);
        }

        public final Builder zza(zzqu value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(Iterable<? extends zzqt> values) {
            zzB();
            zza.zzf1 = new java.util.ArrayList<>();
            for (zzqt value : values) {
                zza.zzf1.add(value);
            }
            return this;
        }

        public final Builder zzc(zzru value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }
    }
}

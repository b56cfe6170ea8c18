package com.google.android.gms.internal.home;

// A sequence of colours.
public final class zzqq extends zzbrq<zzqq, zzqq.Builder> implements zzbsw {
    static final zzqq zzd;
    private java.util.List<zzqp> zzf0 = new java.util.ArrayList<>();

    static {
        zzqq instance = new zzqq();
        zzd = instance;
        zzbrq.zzas(zzqq.class, instance);
    }

    private zzqq() {
    }

    public static Builder zzb() {
        return (Builder) zzd.zzam();
    }

    public final java.util.List<zzqp> zza() {
        return zzf0;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzqq();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzqq, Builder> implements zzbsw {
        Builder() {
            super(zzqq.zzd);
        }

        public final Builder zza(Iterable<? extends zzqp> values) {
            zzB();
            zza.zzf0 = new java.util.ArrayList<>();
            for (zzqp value : values) {
                zza.zzf0.add(value);
            }
            return this;
        }
    }
}

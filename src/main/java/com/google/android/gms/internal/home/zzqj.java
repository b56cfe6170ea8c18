package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzqj extends zzbrq<zzqj, zzqj.Builder> implements zzbsw {
    static final zzqj zzd;

    static {
        zzqj instance = new zzqj();
        zzd = instance;
        zzbrq.zzas(zzqj.class, instance);
    }

    private zzqj() {
    }

    public static zzqj zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzqj();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzqj, Builder> implements zzbsw {
        Builder() {
            super(zzqj.zzd);
        }

    }
}

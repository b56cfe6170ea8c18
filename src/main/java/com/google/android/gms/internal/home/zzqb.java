package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzqb extends zzbrq<zzqb, zzqb.Builder> implements zzbsw {
    static final zzqb zzd;

    static {
        zzqb instance = new zzqb();
        zzd = instance;
        zzbrq.zzas(zzqb.class, instance);
    }

    private zzqb() {
    }

    public static zzqb zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzqb();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzqb, Builder> implements zzbsw {
        Builder() {
            super(zzqb.zzd);
        }

    }
}

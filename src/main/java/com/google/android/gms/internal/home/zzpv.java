package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzpv extends zzbrq<zzpv, zzpv.Builder> implements zzbsw {
    static final zzpv zzd;

    static {
        zzpv instance = new zzpv();
        zzd = instance;
        zzbrq.zzas(zzpv.class, instance);
    }

    private zzpv() {
    }

    public static zzpv zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzpv();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzpv, Builder> implements zzbsw {
        Builder() {
            super(zzpv.zzd);
        }

    }
}

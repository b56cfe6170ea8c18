package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzpx extends zzbrq<zzpx, zzpx.Builder> implements zzbsw {
    static final zzpx zzd;

    static {
        zzpx instance = new zzpx();
        zzd = instance;
        zzbrq.zzas(zzpx.class, instance);
    }

    private zzpx() {
    }

    public static zzpx zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzpx();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzpx, Builder> implements zzbsw {
        Builder() {
            super(zzpx.zzd);
        }

    }
}

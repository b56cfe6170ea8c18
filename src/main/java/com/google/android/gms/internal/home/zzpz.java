package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzpz extends zzbrq<zzpz, zzpz.Builder> implements zzbsw {
    static final zzpz zzd;

    static {
        zzpz instance = new zzpz();
        zzd = instance;
        zzbrq.zzas(zzpz.class, instance);
    }

    private zzpz() {
    }

    public static zzpz zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzpz();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzpz, Builder> implements zzbsw {
        Builder() {
            super(zzpz.zzd);
        }

    }
}

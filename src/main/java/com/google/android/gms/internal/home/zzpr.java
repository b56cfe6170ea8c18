package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzpr extends zzbrq<zzpr, zzpr.Builder> implements zzbsw {
    static final zzpr zzd;

    static {
        zzpr instance = new zzpr();
        zzd = instance;
        zzbrq.zzas(zzpr.class, instance);
    }

    private zzpr() {
    }

    public static zzpr zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzpr();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzpr, Builder> implements zzbsw {
        Builder() {
            super(zzpr.zzd);
        }

    }
}

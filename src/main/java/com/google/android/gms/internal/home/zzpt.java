package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzpt extends zzbrq<zzpt, zzpt.Builder> implements zzbsw {
    static final zzpt zzd;

    static {
        zzpt instance = new zzpt();
        zzd = instance;
        zzbrq.zzas(zzpt.class, instance);
    }

    private zzpt() {
    }

    public static zzpt zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzpt();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzpt, Builder> implements zzbsw {
        Builder() {
            super(zzpt.zzd);
        }

    }
}

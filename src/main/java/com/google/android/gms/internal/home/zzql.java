package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzql extends zzbrq<zzql, zzql.Builder> implements zzbsw {
    static final zzql zzd;

    static {
        zzql instance = new zzql();
        zzd = instance;
        zzbrq.zzas(zzql.class, instance);
    }

    private zzql() {
    }

    public static zzql zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzql();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzql, Builder> implements zzbsw {
        Builder() {
            super(zzql.zzd);
        }

    }
}

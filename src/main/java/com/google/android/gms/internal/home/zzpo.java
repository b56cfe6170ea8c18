package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzpo extends zzbrq<zzpo, zzpo.Builder> implements zzbsw {
    static final zzpo zzd;

    static {
        zzpo instance = new zzpo();
        zzd = instance;
        zzbrq.zzas(zzpo.class, instance);
    }

    private zzpo() {
    }

    public static zzpo zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzpo();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzpo, Builder> implements zzbsw {
        Builder() {
            super(zzpo.zzd);
        }

    }
}

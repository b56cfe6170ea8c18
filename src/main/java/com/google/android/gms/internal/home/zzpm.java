package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzpm extends zzbrq<zzpm, zzpm.Builder> implements zzbsw {
    static final zzpm zzd;

    static {
        zzpm instance = new zzpm();
        zzd = instance;
        zzbrq.zzas(zzpm.class, instance);
    }

    private zzpm() {
    }

    public static zzpm zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzpm();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzpm, Builder> implements zzbsw {
        Builder() {
            super(zzpm.zzd);
        }

    }
}

package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzqd extends zzbrq<zzqd, zzqd.Builder> implements zzbsw {
    static final zzqd zzd;

    static {
        zzqd instance = new zzqd();
        zzd = instance;
        zzbrq.zzas(zzqd.class, instance);
    }

    private zzqd() {
    }

    public static zzqd zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzqd();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzqd, Builder> implements zzbsw {
        Builder() {
            super(zzqd.zzd);
        }

    }
}

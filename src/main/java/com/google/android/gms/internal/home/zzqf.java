package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzqf extends zzbrq<zzqf, zzqf.Builder> implements zzbsw {
    static final zzqf zzd;

    static {
        zzqf instance = new zzqf();
        zzd = instance;
        zzbrq.zzas(zzqf.class, instance);
    }

    private zzqf() {
    }

    public static zzqf zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzqf();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzqf, Builder> implements zzbsw {
        Builder() {
            super(zzqf.zzd);
        }

    }
}

package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class zzqh extends zzbrq<zzqh, zzqh.Builder> implements zzbsw {
    static final zzqh zzd;

    static {
        zzqh instance = new zzqh();
        zzd = instance;
        zzbrq.zzas(zzqh.class, instance);
    }

    private zzqh() {
    }

    public static zzqh zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzqh();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzqh, Builder> implements zzbsw {
        Builder() {
            super(zzqh.zzd);
        }

    }
}

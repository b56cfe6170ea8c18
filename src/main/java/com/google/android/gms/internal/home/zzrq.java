package com.google.android.gms.internal.home;

// The answer to a Matter analytics report; it has no fields.
public final class zzrq extends zzbrq<zzrq, zzrq.Builder> implements zzbsw {
    static final zzrq zzd;

    static {
        zzrq instance = new zzrq();
        zzd = instance;
        zzbrq.zzas(zzrq.class, instance);
    }

    private zzrq() {
    }

    public static zzrq zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzrq();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzrq, Builder> implements zzbsw {
        Builder() {
            super(zzrq.zzd);
        }

    }
}

package com.google.android.gms.internal.home;

// The features a user consented to.
public final class zzanw extends zzbrq<zzanw, zzanw.Builder> implements zzbsw {
    static final zzanw zzd;

    static {
        zzanw instance = new zzanw();
        zzd = instance;
        zzbrq.zzas(zzanw.class, instance);
    }

    private zzanw() {
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzanw();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzanw, Builder> implements zzbsw {
        Builder() {
            super(zzanw.zzd);
        }

    }
}

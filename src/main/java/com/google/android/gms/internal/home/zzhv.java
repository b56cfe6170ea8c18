package com.google.android.gms.internal.home;

// A localized text of the set-up data.
public final class zzhv extends zzbrq<zzhv, zzhv.Builder> implements zzbsw {
    static final zzhv zzd;

    static {
        zzhv instance = new zzhv();
        zzd = instance;
        zzbrq.zzas(zzhv.class, instance);
    }

    private zzhv() {
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzhv();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzhv, Builder> implements zzbsw {
        Builder() {
            super(zzhv.zzd);
        }

    }
}

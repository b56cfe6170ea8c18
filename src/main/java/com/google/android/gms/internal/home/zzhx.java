package com.google.android.gms.internal.home;

// A link of the set-up data.
public final class zzhx extends zzbrq<zzhx, zzhx.Builder> implements zzbsw {
    static final zzhx zzd;

    static {
        zzhx instance = new zzhx();
        zzd = instance;
        zzbrq.zzas(zzhx.class, instance);
    }

    private zzhx() {
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzhx();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzhx, Builder> implements zzbsw {
        Builder() {
            super(zzhx.zzd);
        }

    }
}

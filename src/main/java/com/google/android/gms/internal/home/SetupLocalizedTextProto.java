/*
 * Carries no data. Its single default instance, made once in the static block, seeds the Builder's
 * constructor and is what zze returns for i = 6. Because zze first subtracts one, i = 3 gives
 * zzbrq.zzat's result, i = 4 a fresh empty message and i = 5 a new Builder; other selectors give
 * null.
 */
package com.google.android.gms.internal.home;

// A localized text of the set-up data.
public final class SetupLocalizedTextProto extends zzbrq<SetupLocalizedTextProto, SetupLocalizedTextProto.Builder> implements zzbsw {
    static final SetupLocalizedTextProto zzd;

    static {
        SetupLocalizedTextProto instance = new SetupLocalizedTextProto();
        zzd = instance;
        zzbrq.zzas(SetupLocalizedTextProto.class, instance);
    }

    private SetupLocalizedTextProto() {
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new SetupLocalizedTextProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<SetupLocalizedTextProto, Builder> implements zzbsw {
        Builder() {
            super(SetupLocalizedTextProto.zzd);
        }

    }
}

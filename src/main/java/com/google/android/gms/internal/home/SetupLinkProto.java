/*
 * Holds no fields. The static block builds one default instance, which the Builder is seeded with
 * and which zze returns for i = 6. For the other selectors, i = 3 gives zzbrq.zzat's result, i = 4
 * a new message and i = 5 a new Builder; anything else gives null.
 */
package com.google.android.gms.internal.home;

// A link of the set-up data.
public final class SetupLinkProto extends zzbrq<SetupLinkProto, SetupLinkProto.Builder> implements zzbsw {
    static final SetupLinkProto zzd;

    static {
        SetupLinkProto instance = new SetupLinkProto();
        zzd = instance;
        zzbrq.zzas(SetupLinkProto.class, instance);
    }

    private SetupLinkProto() {
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new SetupLinkProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<SetupLinkProto, Builder> implements zzbsw {
        Builder() {
            super(SetupLinkProto.zzd);
        }

    }
}

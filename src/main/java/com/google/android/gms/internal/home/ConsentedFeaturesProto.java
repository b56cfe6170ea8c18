/*
 * This message has no fields: the schema string and the object list it passes at case 2 are both
 * empty, so an instance carries nothing but its presence.
 */
package com.google.android.gms.internal.home;

// The features a user consented to.
public final class ConsentedFeaturesProto extends zzbrq<ConsentedFeaturesProto, ConsentedFeaturesProto.Builder> implements zzbsw {
    /**
     * The default instance is registered in the static block, and the Builder starts from it.
     */
    static final ConsentedFeaturesProto zzd;

    static {
        ConsentedFeaturesProto instance = new ConsentedFeaturesProto();
        zzd = instance;
        zzbrq.zzas(ConsentedFeaturesProto.class, instance);
    }

    private ConsentedFeaturesProto() {
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // The switch sees the method code minus one, so i equal to 3 lands on case 2 and returns
        // the schema. Case 3 gives a new message, 4 a new Builder and 5 the default instance;
        // anything else gives null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new ConsentedFeaturesProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ConsentedFeaturesProto, Builder> implements zzbsw {
        Builder() {
            super(ConsentedFeaturesProto.zzd);
        }

    }
}

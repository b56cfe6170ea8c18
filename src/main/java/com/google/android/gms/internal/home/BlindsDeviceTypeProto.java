/*
 * A device-type message with no fields, used in ChipSetupProto. A single shared default instance
 * is built when the class loads, and zze returns new instances, builders or that default depending
 * on the request code.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class BlindsDeviceTypeProto extends zzbrq<BlindsDeviceTypeProto, BlindsDeviceTypeProto.Builder> implements zzbsw {
    static final BlindsDeviceTypeProto zzd;

    static {
        BlindsDeviceTypeProto instance = new BlindsDeviceTypeProto();
        zzd = instance;
        zzbrq.zzas(BlindsDeviceTypeProto.class, instance);
    }

    private BlindsDeviceTypeProto() {
    }

    /**
     * Returns the same zzd instance on every call; no new object is made.
     */
    public static BlindsDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // The code is shifted down by one: request 4 gives a new message, 5 a new Builder, 6 the
        // default, and any other code outside 3 to 6 gives null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new BlindsDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<BlindsDeviceTypeProto, Builder> implements zzbsw {
        Builder() {
            super(BlindsDeviceTypeProto.zzd);
        }

    }
}

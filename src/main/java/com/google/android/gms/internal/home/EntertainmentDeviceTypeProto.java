/*
 * Defines an empty message type. The static block registers its single default instance with
 * zzbrq. zze answers the message runtime's requests with an empty layout, a fresh instance, a
 * fresh Builder or that shared default.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class EntertainmentDeviceTypeProto extends zzbrq<EntertainmentDeviceTypeProto, EntertainmentDeviceTypeProto.Builder> implements zzbsw {
    static final EntertainmentDeviceTypeProto zzd;

    static {
        EntertainmentDeviceTypeProto instance = new EntertainmentDeviceTypeProto();
        zzd = instance;
        zzbrq.zzas(EntertainmentDeviceTypeProto.class, instance);
    }

    private EntertainmentDeviceTypeProto() {
    }

    public static EntertainmentDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // The request number is shifted down by one before the switch, so a request of 3 reaches
        // case 2. Any number outside the handled cases gives null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new EntertainmentDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    /**
     * The Builder adds no setters, because the message has no fields to set.
     */
    public static final class Builder extends zzbrk<EntertainmentDeviceTypeProto, Builder> implements zzbsw {
        Builder() {
            super(EntertainmentDeviceTypeProto.zzd);
        }

    }
}

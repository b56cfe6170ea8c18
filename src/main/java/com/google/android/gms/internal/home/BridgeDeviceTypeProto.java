/*
 * A device-type message with no fields, used in ChipSetupProto. The static block creates and
 * registers one default instance, and zze dispatches on a request code to that default, a new
 * message or a new Builder.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class BridgeDeviceTypeProto extends zzbrq<BridgeDeviceTypeProto, BridgeDeviceTypeProto.Builder> implements zzbsw {
    static final BridgeDeviceTypeProto zzd;

    static {
        BridgeDeviceTypeProto instance = new BridgeDeviceTypeProto();
        zzd = instance;
        zzbrq.zzas(BridgeDeviceTypeProto.class, instance);
    }

    private BridgeDeviceTypeProto() {
    }

    /**
     * Returns the shared zzd every time, so two calls give the identical object.
     */
    public static BridgeDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // After subtracting one, request 3 gives the zzbrq.zzat result, 4 a new message, 5 a new
        // Builder and 6 the shared default; other codes give null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new BridgeDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    /**
     * ChipSetupProtoBuilder.zzk stores a message of this type and sets its case to 2.
     */
    public static final class Builder extends zzbrk<BridgeDeviceTypeProto, Builder> implements zzbsw {
        Builder() {
            super(BridgeDeviceTypeProto.zzd);
        }

    }
}

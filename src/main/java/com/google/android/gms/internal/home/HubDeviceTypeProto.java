/*
 * One shared instance is built in the static block and passed to zzbrq.zzas there; zza() returns
 * it and each Builder starts from it.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class HubDeviceTypeProto extends zzbrq<HubDeviceTypeProto, HubDeviceTypeProto.Builder> implements zzbsw {
    static final HubDeviceTypeProto zzd;

    static {
        HubDeviceTypeProto instance = new HubDeviceTypeProto();
        zzd = instance;
        zzbrq.zzas(HubDeviceTypeProto.class, instance);
    }

    private HubDeviceTypeProto() {
    }

    public static HubDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // Dispatch is on i - 1: 2 gives zzat's result with no field names, 3 a new message, 4 a
        // new Builder, 5 the shared instance, and anything else null. For example, i = 4 gives a
        // new message.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new HubDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<HubDeviceTypeProto, Builder> implements zzbsw {
        Builder() {
            super(HubDeviceTypeProto.zzd);
        }

    }
}

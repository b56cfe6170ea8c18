/*
 * The static block creates the single shared instance, stores it in zzd and passes the class and
 * instance to zzbrq.zzas; zza() hands it back and every Builder starts from it.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class HvacDeviceTypeProto extends zzbrq<HvacDeviceTypeProto, HvacDeviceTypeProto.Builder> implements zzbsw {
    static final HvacDeviceTypeProto zzd;

    static {
        HvacDeviceTypeProto instance = new HvacDeviceTypeProto();
        zzd = instance;
        zzbrq.zzas(HvacDeviceTypeProto.class, instance);
    }

    private HvacDeviceTypeProto() {
    }

    public static HvacDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // Cases count from i - 1, so i = 6 yields the shared instance and i = 3 the zzat result
        // over an empty field list; unlisted values return null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new HvacDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<HvacDeviceTypeProto, Builder> implements zzbsw {
        Builder() {
            super(HvacDeviceTypeProto.zzd);
        }

    }
}

/*
 * Builds one default instance in the static block, registers it with zzbrq.zzas, and returns it
 * from zza(). The private constructor leaves that block and zze as the only places that create
 * instances.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class PumpDeviceTypeProto extends zzbrq<PumpDeviceTypeProto, PumpDeviceTypeProto.Builder> implements zzbsw {
    static final PumpDeviceTypeProto zzd;

    static {
        PumpDeviceTypeProto instance = new PumpDeviceTypeProto();
        zzd = instance;
        zzbrq.zzas(PumpDeviceTypeProto.class, instance);
    }

    private PumpDeviceTypeProto() {
    }

    public static PumpDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // The selector is shifted down by one: i = 3 gives the zzbrq.zzat result, 4 a new
        // instance, 5 a new Builder, 6 the default, and anything else null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new PumpDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<PumpDeviceTypeProto, Builder> implements zzbsw {
        Builder() {
            super(PumpDeviceTypeProto.zzd);
        }

    }
}

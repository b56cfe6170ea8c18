/*
 * Message type with no fields. Its static initializer builds and registers the single default
 * instance, which zza() returns. zze serves the empty schema, new instances, new Builders or that
 * default, depending on its selector.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class ThermostatDeviceTypeProto extends zzbrq<ThermostatDeviceTypeProto, ThermostatDeviceTypeProto.Builder> implements zzbsw {
    static final ThermostatDeviceTypeProto zzd;

    static {
        ThermostatDeviceTypeProto instance = new ThermostatDeviceTypeProto();
        zzd = instance;
        zzbrq.zzas(ThermostatDeviceTypeProto.class, instance);
    }

    private ThermostatDeviceTypeProto() {
    }

    public static ThermostatDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // The selector minus one picks the case: 3 gives the schema, 4 an instance, 5 a Builder
        // and 6 the default, and other values give null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new ThermostatDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ThermostatDeviceTypeProto, Builder> implements zzbsw {
        /**
         * Each Builder begins from the shared default instance zzd.
         */
        Builder() {
            super(ThermostatDeviceTypeProto.zzd);
        }

    }
}

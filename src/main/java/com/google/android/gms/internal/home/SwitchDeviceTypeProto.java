/*
 * Holds a message type with no fields. A static initializer creates the one default instance and
 * registers it through zzbrq.zzas, and zza returns it. The zze dispatcher hands out the schema,
 * new instances, Builders or the default.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class SwitchDeviceTypeProto extends zzbrq<SwitchDeviceTypeProto, SwitchDeviceTypeProto.Builder> implements zzbsw {
    static final SwitchDeviceTypeProto zzd;

    static {
        SwitchDeviceTypeProto instance = new SwitchDeviceTypeProto();
        zzd = instance;
        zzbrq.zzas(SwitchDeviceTypeProto.class, instance);
    }

    private SwitchDeviceTypeProto() {
    }

    public static SwitchDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // The selector is shifted down by one. So 3 gives an empty schema, 4 a new instance, 5 a
        // new Builder and 6 the default, and any other value returns null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new SwitchDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<SwitchDeviceTypeProto, Builder> implements zzbsw {
        Builder() {
            super(SwitchDeviceTypeProto.zzd);
        }

    }
}

/*
 * The static block builds one default instance, stores it in zzd and registers it with zzbrq.zzas.
 * zza hands back that same object, and the nested Builder is constructed from it.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class LightDeviceTypeProto extends zzbrq<LightDeviceTypeProto, LightDeviceTypeProto.Builder> implements zzbsw {
    static final LightDeviceTypeProto zzd;

    static {
        LightDeviceTypeProto instance = new LightDeviceTypeProto();
        zzd = instance;
        zzbrq.zzas(LightDeviceTypeProto.class, instance);
    }

    private LightDeviceTypeProto() {
    }

    public static LightDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // Index 3 makes a fresh instance, 4 a new Builder and 5 the shared zzd. Index 2 gives
        // message info with no field names, and any other index gives null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new LightDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<LightDeviceTypeProto, Builder> implements zzbsw {
        Builder() {
            super(LightDeviceTypeProto.zzd);
        }

    }
}

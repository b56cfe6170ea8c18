/*
 * The static block builds the single default instance, zza() returns that same object, and the
 * empty Builder also starts from it. In zze the selector is lowered by one, so i = 3 returns
 * zzbrq.zzat's result, i = 4 a new instance, i = 5 a new Builder and i = 6 the default; any other
 * value gives null.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class SensorDeviceTypeProto extends zzbrq<SensorDeviceTypeProto, SensorDeviceTypeProto.Builder> implements zzbsw {
    static final SensorDeviceTypeProto zzd;

    static {
        SensorDeviceTypeProto instance = new SensorDeviceTypeProto();
        zzd = instance;
        zzbrq.zzas(SensorDeviceTypeProto.class, instance);
    }

    private SensorDeviceTypeProto() {
    }

    public static SensorDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new SensorDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<SensorDeviceTypeProto, Builder> implements zzbsw {
        Builder() {
            super(SensorDeviceTypeProto.zzd);
        }

    }
}

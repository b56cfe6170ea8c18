/*
 * A message with no fields and one shared default instance, zzd. zza() returns that instance, and
 * the Builder also starts from it. zze answers by i - 1: 2 gives message info from an empty
 * schema, 3 a new instance, 4 a new Builder and 5 the default. Any other value gives null.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class MiscDeviceTypeProto extends zzbrq<MiscDeviceTypeProto, MiscDeviceTypeProto.Builder> implements zzbsw {
    static final MiscDeviceTypeProto zzd;

    static {
        MiscDeviceTypeProto instance = new MiscDeviceTypeProto();
        zzd = instance;
        // Registration runs after zzd is assigned, so the registered object is the same one that
        // zza() returns.
        zzbrq.zzas(MiscDeviceTypeProto.class, instance);
    }

    private MiscDeviceTypeProto() {
    }

    public static MiscDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new MiscDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<MiscDeviceTypeProto, Builder> implements zzbsw {
        Builder() {
            super(MiscDeviceTypeProto.zzd);
        }

    }
}

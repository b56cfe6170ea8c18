/*
 * One default instance is created in the static block, kept in zzd and registered with zzbrq.zzas.
 * zza returns it and Builder wraps it, so callers share that object unless zze makes a new one.
 */
package com.google.android.gms.internal.home;

// A device type of the Matter set-up data; it has no fields.
public final class LockDeviceTypeProto extends zzbrq<LockDeviceTypeProto, LockDeviceTypeProto.Builder> implements zzbsw {
    static final LockDeviceTypeProto zzd;

    static {
        LockDeviceTypeProto instance = new LockDeviceTypeProto();
        zzd = instance;
        zzbrq.zzas(LockDeviceTypeProto.class, instance);
    }

    private LockDeviceTypeProto() {
    }

    public static LockDeviceTypeProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // With i - 1 equal to 3 a fresh instance comes back, 4 gives a Builder and 5 the shared
        // zzd. 2 gives message info with no field names, and other values give null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new LockDeviceTypeProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<LockDeviceTypeProto, Builder> implements zzbsw {
        Builder() {
            super(LockDeviceTypeProto.zzd);
        }

    }
}

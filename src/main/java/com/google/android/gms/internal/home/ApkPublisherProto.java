package com.google.android.gms.internal.home;

// Who publishes an app offered for a device. The numbers follow the order of the names.
public enum ApkPublisherProto implements zzbru {
    UNKNOWN(0),
    GOOGLE_HOME(1),
    HANDSET_MANUFACTURER(2),
    VENDOR_OWNED(3),
    UNRECOGNIZED(-1);

    private final int zzb;

    ApkPublisherProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static ApkPublisherProto zza(int number) {
        for (ApkPublisherProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}

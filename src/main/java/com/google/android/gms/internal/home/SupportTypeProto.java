package com.google.android.gms.internal.home;

// What a support check asks of an object: a trait or an object type, supported or not.
public enum SupportTypeProto implements zzbru {
    TYPE_UNSPECIFIED(0),
    TRAIT_SUPPORTED(1),
    TRAIT_NOT_SUPPORTED(2),
    OBJECT_TYPE_SUPPORTED(3),
    OBJECT_TYPE_NOT_SUPPORTED(4),
    UNRECOGNIZED(-1);

    private final int zzg;

    SupportTypeProto(int number) {
        this.zzg = number;
    }

    public static SupportTypeProto zzb(int number) {
        for (SupportTypeProto value : values()) {
            if (value.zzg == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            return zzbsd.zza();
        }
        return zzg;
    }

    @Override
    public final String toString() {
        return Integer.toString(zzg);
    }
}

package com.google.android.gms.internal.home;

// A colour of a set-up colour sequence. The numbers follow the order of the names.
public enum ColorSequenceColorProto implements zzbru {
    UNSPECIFIED_COLOR(0),
    WHITE(1),
    RED(2),
    ORANGE(3),
    YELLOW(4),
    GREEN(5),
    BLUE(6),
    PURPLE(7),
    UNRECOGNIZED(-1);

    private final int zzb;

    ColorSequenceColorProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static ColorSequenceColorProto zza(int number) {
        for (ColorSequenceColorProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}

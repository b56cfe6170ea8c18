package com.google.android.gms.internal.home;

// When a parallel flow ends.
public enum JoinSemanticTypeProto implements zzbru {
    JS_UNSPECIFIED(0),
    JS_WHEN_ALL_FINISHED(1),
    UNRECOGNIZED(-1);

    private final int zzb;

    JoinSemanticTypeProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static JoinSemanticTypeProto zza(int number) {
        for (JoinSemanticTypeProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}

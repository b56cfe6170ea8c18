package com.google.android.gms.internal.home;

// The features a permission request may name.
public enum FeatureProto implements zzbru {
    FEATURE_UNSPECIFIED(0),
    FEATURE_FACE_LIBRARY(1),
    FEATURE_PROFESSIONAL_MONITORING(2),
    FEATURE_PRESENCE_SENSING(3),
    UNRECOGNIZED(-1);

    private final int number;

    private FeatureProto(int i) {
        this.number = i;
    }

    // The value of a number, or null for a number this version does not know.
    public static FeatureProto zza(int number) {
        for (FeatureProto value : values()) {
            if (value != UNRECOGNIZED && value.number == number) {
                return value;
            }
        }
        return null;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        return zzbsd.zza();
    }

    @Override // java.lang.Object
    public final String toString() {
        return Integer.toString(this.number);
    }
}

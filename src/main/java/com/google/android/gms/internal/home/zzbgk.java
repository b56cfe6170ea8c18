/*
 * Enum of face categories with their stored numbers. zza maps a number back to its constant and
 * returns null for anything outside 0 to 4, which zzbge.zzc and zzbgh then turn into UNRECOGNIZED.
 */
package com.google.android.gms.internal.home;

public enum zzbgk implements zzbru {
    FACE_CATEGORY_UNSPECIFIED(0),
    FACE_CATEGORY_KNOWN(1),
    FACE_CATEGORY_UNLABELED(2),
    FACE_CATEGORY_NOT_A_PERSON(3),
    FACE_CATEGORY_UNKNOWN(4),
    UNRECOGNIZED(-1);

    private final int zzg;

    zzbgk(int number) {
        this.zzg = number;
    }

    /**
     * Example: zza(3) gives FACE_CATEGORY_NOT_A_PERSON, while zza(-1) gives null rather than
     * UNRECOGNIZED.
     */
    public static zzbgk zza(int number) {
        if (number != 0) {
            if (number != 1) {
                if (number != 2) {
                    if (number != 3) {
                        if (number != 4) {
                            return null;
                        }
                        return FACE_CATEGORY_UNKNOWN;
                    }
                    return FACE_CATEGORY_NOT_A_PERSON;
                }
                return FACE_CATEGORY_UNLABELED;
            }
            return FACE_CATEGORY_KNOWN;
        }
        return FACE_CATEGORY_UNSPECIFIED;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED returns zzbsd.zza() instead of its stored -1.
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

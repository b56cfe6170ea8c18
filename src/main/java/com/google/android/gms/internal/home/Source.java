package com.google.android.gms.internal.home;

/**
 * Enum for where a change originated: unspecified, first party or third party. UNRECOGNIZED covers
 * unknown numbers.
 */
public enum Source implements EnumLite {
    SOURCE_UNSPECIFIED(0),
    SOURCE_FIRST_PARTY(1),
    SOURCE_THIRD_PARTY(2),
    UNRECOGNIZED(-1);

    private final int value;

    Source(int i) {
        this.value = i;
    }

    @Override // com.google.android.gms.internal.home.EnumLite
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            // UNRECOGNIZED holds -1 but reports zzbsd.zza() instead.
            return zzbsd.zza();
        }
        return this.value;
    }

    @Override // java.lang.Enum
    public final String toString() {
        // Returns the number as text, e.g. "2" for THIRD_PARTY.
        return Integer.toString(this.value);
    }
}

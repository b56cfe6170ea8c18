/*
 * Consent status values carry the numbers stored in messages; UNRECOGNIZED stands for any number
 * this version does not know.
 */
package com.google.android.gms.internal.home;

public enum ConsentStatusProto implements zzbru {
    CONSENT_STATUS_UNSPECIFIED(0),
    CONSENT_STATUS_CONSENTED(1),
    CONSENT_STATUS_NOT_CONSENTED(2),
    UNRECOGNIZED(-1);

    private final int number;

    private ConsentStatusProto(int i) {
        this.number = i;
    }

    // The value of a number, or null for a number this version does not know.
    public static ConsentStatusProto zza(int number) {
        // Example: zza(1) returns CONSENT_STATUS_CONSENTED, while zza(-1) skips UNRECOGNIZED and
        // returns null.
        for (ConsentStatusProto value : values()) {
            if (value != UNRECOGNIZED && value.number == number) {
                return value;
            }
        }
        return null;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED never returns its -1 here; that case goes to zzbsd.zza().
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        return zzbsd.zza();
    }

    @Override
    public final String toString() {
        // Prints the stored number, so UNRECOGNIZED prints -1.
        return Integer.toString(this.number);
    }
}

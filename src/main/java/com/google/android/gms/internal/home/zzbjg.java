/*
 * Mention types with their int numbers. getNumber hands UNRECOGNIZED off to zzbsd.zza, but
 * toString prints the raw field, so UNRECOGNIZED prints as -1.
 */
package com.google.android.gms.internal.home;

public enum zzbjg implements zzbru {
    MENTION_TYPE_UNSPECIFIED(0),
    MENTION_TYPE_USER(1),
    MENTION_TYPE_AGENT(2),
    UNRECOGNIZED(-1);

    private final int zze;

    zzbjg(int number) {
        this.zze = number;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.zze;
        }
        return zzbsd.zza();
    }

    @Override
    public final String toString() {
        return Integer.toString(this.zze);
    }
}

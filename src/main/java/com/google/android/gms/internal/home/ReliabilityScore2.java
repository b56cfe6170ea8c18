/*
 * Enumerates reliability scores numbered 0 to 2, plus UNRECOGNIZED at -1, which DeviceStats stores
 * and maps back.
 */
package com.google.android.gms.internal.home;

public enum ReliabilityScore2 implements zzbru {
    RELIABILITY_SCORE_UNSPECIFIED(0),
    RELIABILITY_SCORE_RELIABLE(1),
    RELIABILITY_SCORE_UNRELIABLE(2),
    UNRECOGNIZED(-1);
    
    private final int number;

    private ReliabilityScore2(int i) {
        this.number = i;
    }

    /**
     * Only UNRECOGNIZED defers to zzbsd.zza(); the others return their constructor number, so
     * RELIABLE gives 1.
     */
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

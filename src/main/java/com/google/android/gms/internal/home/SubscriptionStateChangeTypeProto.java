/*
 * Subscription state change types, each holding its wire number.
 */
package com.google.android.gms.internal.home;

public enum SubscriptionStateChangeTypeProto implements zzbru {
    CHANGE_TYPE_UNSPECIFIED(0),
    CHANGE_TYPE_TRANSPORT_DISCONNECTED(1),
    CHANGE_TYPE_PERMISSIONS_UPDATED(2),
    CHANGE_TYPE_DATA_RECOMPUTATION_REQUIRED(3),
    CHANGE_TYPE_CONNECTIVITY_UPDATED(4),
    CHANGE_TYPE_UNAUTHENTICATED(5),
    UNRECOGNIZED(-1);

    private final int zzh;

    SubscriptionStateChangeTypeProto(int i) {
        this.zzh = i;
    }

    @Override // com.google.android.gms.internal.home.zzbru
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            // UNRECOGNIZED has no number of its own, so zzbsd.zza() is returned instead of -1.
            return zzbsd.zza();
        }
        return this.zzh;
    }

    @Override
    public final String toString() {
        // Prints the stored number, so UNRECOGNIZED prints "-1" even though getNumber differs.
        return Integer.toString(this.zzh);
    }
}

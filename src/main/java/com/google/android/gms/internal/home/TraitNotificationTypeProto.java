/*
 * Enum of notification types with their wire numbers. TraitSubscriberNotificationProto maps stored
 * numbers back to these constants and returns UNRECOGNIZED for any unknown number.
 */
package com.google.android.gms.internal.home;

public enum TraitNotificationTypeProto implements zzbru {
    UNSPECIFIED(0),
    DATA_CHANGED(1),
    TRAITS_DELETED(2),
    OBJECTS_DELETED(3),
    PRIMING_COMPLETE(4),
    SUBSCRIPTION_STATE_CHANGED(5),
    OBJECTS_CLEANUP(6),
    TRAITS_CLEANUP(7),
    UNRECOGNIZED(-1);

    private final int zzj;

    TraitNotificationTypeProto(int i) {
        this.zzj = i;
    }

    @Override // com.google.android.gms.internal.home.zzbru
    public final int getNumber() {
        // UNRECOGNIZED has no number of its own, so it defers to zzbsd.zza().
        if (this == UNRECOGNIZED) {
            return zzbsd.zza();
        }
        return this.zzj;
    }

    @Override
    public final String toString() {
        // Prints the number, not the constant name; for example, DATA_CHANGED prints 1 and
        // UNRECOGNIZED prints -1.
        return Integer.toString(this.zzj);
    }
}

/*
 * Trigger types numbered 0 through 6, plus UNRECOGNIZED. getNumber defers UNRECOGNIZED to
 * zzbsd.zza, while toString prints the stored field, giving -1 for UNRECOGNIZED and 3 for
 * USER_SPECIFIED_CRON.
 */
package com.google.android.gms.internal.home;

public enum zzbjr implements zzbru {
    TRIGGER_TYPE_UNSPECIFIED(0),
    REACTIVE(1),
    HEARTBEAT(2),
    USER_SPECIFIED_CRON(3),
    OFFLINE_PLANNER(4),
    EVOLUTION(5),
    EVENT_TRIGGER(6),
    UNRECOGNIZED(-1);

    private final int zzi;

    zzbjr(int number) {
        this.zzi = number;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.zzi;
        }
        return zzbsd.zza();
    }

    @Override
    public final String toString() {
        return Integer.toString(this.zzi);
    }
}

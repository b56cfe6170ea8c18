/*
 * Builds a zzbwg, whose zza stores an ObjectEventsProto as the message's case-3 choice.
 */
package com.google.android.gms.internal.home;

public final class zzbwj extends zzbrk<zzbwg, zzbwj> implements zzbsw {
    zzbwj() {
        super(zzbwg.zzg());
    }

    public final zzbwj zza(ObjectEventsProto value) {
        zzB();
        zza.zzj(value);
        return this;
    }
}

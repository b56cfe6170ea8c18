/*
 * Builds a zzbyd by appending SubscriptionUpdate entries, either one at a time as a one-element
 * list or a whole Iterable at once.
 */
package com.google.android.gms.internal.home;

public final class zzbyc extends zzbrk<zzbyd, zzbyc> implements zzbsw {
    zzbyc() {
        super(zzbyd.zzg());
    }

    public final zzbyc zza(SubscriptionUpdate value) {
        zzB();
        zza.zzf(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbyc zzb(Iterable values) {
        zzB();
        zza.zzf(values);
        return this;
    }
}

/*
 * Builds a zzbxn by appending zzbwb entries, either one at a time as a one-element list or many at
 * once, each call after zzB.
 */
package com.google.android.gms.internal.home;

public final class zzbxm extends zzbrk<zzbxn, zzbxm> implements zzbsw {
    zzbxm() {
        super(zzbxn.zzg());
    }

    public final zzbxm zza(zzbwb value) {
        zzB();
        zza.zzf(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbxm zzb(Iterable values) {
        zzB();
        zza.zzf(values);
        return this;
    }
}

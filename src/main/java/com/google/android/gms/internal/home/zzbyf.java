/*
 * Builds a zzbye by appending zzbwg entries from an Iterable, returning itself for chaining.
 */
package com.google.android.gms.internal.home;

public final class zzbyf extends zzbrk<zzbye, zzbyf> implements zzbsw {
    zzbyf() {
        super(zzbye.zzf());
    }

    public final zzbyf zza(Iterable values) {
        zzB();
        zza.zzh(values);
        return this;
    }
}

/*
 * Tie-breaking comparator that uses the wrapped comparator first. When that returns 0, it compares
 * zza().zza() of both components with compareValues, which orders null before any non-null value.
 */
package com.google.android.gms.internal.home;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class zzuj implements Comparator {
    final Comparator zza;

    public zzuj(Comparator comparator) {
        this.zza = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.zza.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        return ComparisonsKt.compareValues(((zzum) first).zza().zza(), ((zzum) second).zza().zza());
    }
}

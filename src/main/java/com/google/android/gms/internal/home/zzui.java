/*
 * Comparator that defers to the wrapped comparator. Only on a tie does it order the components by
 * their zzu() values as unsigned ints, with a component that is not a zzabv counting as 0.
 */
package com.google.android.gms.internal.home;

import java.util.Comparator;

import kotlin.UInt;
import kotlin.comparisons.ComparisonsKt;

public final class zzui implements Comparator {
    final Comparator zza;

    public zzui(Comparator comparator) {
        this.zza = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        // i holds the first side's value and is then reused for the second; the first value is
        // boxed before it is overwritten.
        int i;
        int compare = this.zza.compare(first, second);
        // Any non-zero result from the primary comparator is final, so zzu() is read only for
        // ties.
        if (compare != 0) {
            return compare;
        }
        zzum componentData = (zzum) first;
        zzabv matterEndpoint = null;
        if (componentData instanceof zzabv) {
            matterEndpoint = (zzabv) componentData;
        }
        if (matterEndpoint != null) {
            i = matterEndpoint.zzu();
        } else {
            i = 0;
        }
        // Boxing as UInt makes the comparison unsigned: a zzu() of -1 counts as 4294967295 and
        // sorts after 5, and after any non-zzabv component (0).
        UInt boxImpl = UInt.box_impl(i);
        zzum componentData2 = (zzum) second;
        zzabv matterEndpoint2 = null;
        if (componentData2 instanceof zzabv) {
            matterEndpoint2 = (zzabv) componentData2;
        }
        if (matterEndpoint2 != null) {
            i = matterEndpoint2.zzu();
        } else {
            i = 0;
        }
        return ComparisonsKt.compareValues(boxImpl, UInt.box_impl(i));
    }
}

/*
 * For each emitted List of zzum, converts every element with zzud.zze, passing null as the second
 * argument. It gathers the values() of all results into one list and forwards them downstream as a
 * Set.
 */
package com.google.android.gms.internal.home;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class zzzm implements FlowCollector {
    final FlowCollector zza;

    public zzzm(FlowCollector flowCollector) {
        this.zza = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            zzud companion = zzum.zza;
            // Values from all elements are concatenated first, so duplicates collapse only at
            // toSet. For example, elements giving values a,b and b,c emit the set a,b,c, and an
            // empty list emits an empty set.
            CollectionsKt.addAll(arrayList, CollectionsKt.toList(zzud.zze((zzum) it.next(), null).values()));
        }
        // Kotlin's toSet keeps first-seen order, so the set iterates in the order the values were
        // gathered.
        Object objEmit = this.zza.emit(CollectionsKt.toSet(arrayList), continuation);
        if (objEmit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objEmit;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Turns each emitted List of zzbpj items into a Set by passing every item, with the owning zzabr,
 * to zzabr.zzb. It emits that set downstream. zzabq installs this collector around an upstream
 * flow.
 */
package com.google.android.gms.internal.home;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class zzabp implements FlowCollector {
    final FlowCollector zza;
    final zzabr zzb;

    public zzabp(FlowCollector flowCollector, zzabr owner) {
        this.zza = flowCollector;
        this.zzb = owner;
    }

    // Maps each list element and passes the results on as a set.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Iterable items = (List) value;
        // The list is a Collection, so the buffer is sized to its length, and the default of 10 is
        // never used.
        Collection mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (zzbpj item : (Iterable<zzbpj>) items) {
            mapped.add(zzabr.zzb(this.zzb, item));
        }
        // toSet collapses equal mapped values. For example, three items whose mapped values
        // include two equal ones arrive downstream as a two-element set.
        Object result = this.zza.emit(CollectionsKt.toSet(mapped), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Narrows each list that an upstream flow sends to the string of its first element and passes that
 * string to the downstream collector kept in zza; FirstObjectIdFlow creates one of these for each
 * collect call.
 */
package com.google.android.gms.internal.home;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class FirstObjectIdCollector implements FlowCollector {
    final FlowCollector zza;

    public FirstObjectIdCollector(FlowCollector flowCollector) {
        this.zza = flowCollector;
    }

    // Passes on the string of the first list element; empty lists and missing strings are skipped.
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object items, Continuation continuation) {
        // firstOrNull gives null for an empty list; an item that is not a List, or a first element
        // of another type, fails the cast.
        zzbpj first = (zzbpj) CollectionsKt.firstOrNull((List) items);
        String value = first != null ? first.zza() : null;
        if (value == null) {
            return Unit.INSTANCE;
        }
        Object emit = this.zza.emit(value, continuation);
        // A suspending downstream emit returns the COROUTINE_SUSPENDED marker, which must go back
        // unchanged so the coroutine resumes later.
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}

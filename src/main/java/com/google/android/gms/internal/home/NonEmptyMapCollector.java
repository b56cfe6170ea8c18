/*
 * Passes values on to the wrapped collector only when the value, cast to Map, has at least one
 * entry. An empty map finishes emit with Unit and never reaches the downstream collector.
 */
package com.google.android.gms.internal.home;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class NonEmptyMapCollector implements FlowCollector {
    final FlowCollector zza;

    public NonEmptyMapCollector(FlowCollector flowCollector) {
        this.zza = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Empty maps are dropped
        if (!((Map) obj).isEmpty()) {
            Object objEmit = this.zza.emit(obj, continuation);
            // A suspension marker from the downstream emit is returned unchanged, so this call
            // suspends with it; any other result is replaced by Unit.
            if (objEmit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return objEmit;
            }
        }
        return Unit.INSTANCE;
    }
}

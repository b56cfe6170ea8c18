package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that hides empty maps from zza's emissions by wrapping each downstream collector in a new
 * NonEmptyMapCollector.
 */
public final class NonEmptyMapFlow implements Flow {
    final Flow zza;

    public NonEmptyMapFlow(Flow flow) {
        this.zza = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        NonEmptyMapCollector nonEmptyCollector = new NonEmptyMapCollector(flowCollector);
        Object objCollect = this.zza.collect(nonEmptyCollector, continuation);
        // The suspension marker is passed back unchanged.
        if (objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objCollect;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps an upstream flow of lists so that its collectors get only each list's first string, by
 * collecting the upstream through a new FirstObjectIdCollector.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FirstObjectIdFlow implements Flow {
    final Flow zza;

    public FirstObjectIdFlow(Flow flow) {
        this.zza = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        FirstObjectIdCollector firstStringCollector = new FirstObjectIdCollector(flowCollector);
        Object collect = this.zza.collect(firstStringCollector, continuation);
        // The upstream collect may suspend; its marker is returned as it is, and a finished
        // collect becomes Unit.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}

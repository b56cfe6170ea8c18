package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that passes each collection of zza through a new OnlineStateCollector around the downstream collector.
 */
public final class OnlineStateFlow implements Flow {
    final Flow zza;

    public OnlineStateFlow(Flow flow) {
        this.zza = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.zza.collect(new OnlineStateCollector(flowCollector), continuation);
        // Passes COROUTINE_SUSPENDED upward unchanged; a completed collect returns Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that sends each collect call through a fresh DiscoveryRelayCollector wrapped around the given downstream
 * collector.
 */
public final class DiscoveryRelayFlow implements Flow {
    final Flow zza;

    public DiscoveryRelayFlow(Flow flow) {
        this.zza = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.zza.collect(new DiscoveryRelayCollector(flowCollector), continuation);
        // The suspension marker goes back up unchanged so the coroutine can resume; a finished
        // collect returns Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

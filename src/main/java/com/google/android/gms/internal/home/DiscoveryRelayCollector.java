package com.google.android.gms.internal.home;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that passes each discovery on to the downstream collector as it is.
 */
public final class DiscoveryRelayCollector implements FlowCollector {
    final FlowCollector zza;

    public DiscoveryRelayCollector(FlowCollector flowCollector) {
        this.zza = flowCollector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return this.zza.emit(value, continuation);
    }
}

package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow wrapper: each collect puts a StructureMatchCollector, given the downstream collector, the
 * HomeStructureTraits handler and the string key, between the source flow and the caller. The
 * handler and key are fixed at construction and reused by every collection, each of which gets a
 * fresh collector.
 */
public final class KeyedFlow implements Flow {
    final Flow source;
    final HomeStructureTraits handler;
    final String key;

    public KeyedFlow(Flow flow, HomeStructureTraits handler, String str) {
        this.source = flow;
        this.handler = handler;
        this.key = str;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        HomeStructureTraits handler = this.handler;
        String str = this.key;
        StructureMatchCollector collector = new StructureMatchCollector(flowCollector, handler, str);
        Object collect = this.source.collect(collector, continuation);
        // Forwards COROUTINE_SUSPENDED so the caller suspends. Otherwise the source has completed,
        // and Unit is returned.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

/*
 * Flow wrapper that collects upstream through a new EventIdFilterCollector. That collector is
 * built from the downstream collector, the stored id string and the EventFactory, and it does any
 * filtering or mapping. The id and the factory are fixed at construction and are shared by every
 * collection of this flow.
 */
package com.google.android.gms.internal.home;

import com.google.home.EventFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventIdFilterFlow implements Flow {
    final Flow upstream;
    final String tappableId;
    final EventFactory eventFactory;

    public EventIdFilterFlow(Flow flow, String str, EventFactory eventFactory) {
        this.upstream = flow;
        this.tappableId = str;
        this.eventFactory = eventFactory;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        String str = this.tappableId;
        EventFactory eventFactory = this.eventFactory;
        // A new collector is made for each collect call, so concurrent collections share no
        // collector state.
        Object collect = this.upstream.collect(new EventIdFilterCollector(flowCollector, str, eventFactory), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

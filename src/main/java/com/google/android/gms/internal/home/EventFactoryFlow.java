/*
 * Flow that turns an upstream flow of InteractionEvent values into a flow of Events. Each collect
 * call builds an EventFactoryCollector that holds this flow's EventFactory and wraps the
 * downstream collector. Payloads the factory cannot turn into an event never reach downstream.
 */
package com.google.android.gms.internal.home;

import com.google.home.EventFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventFactoryFlow implements Flow {
    final Flow upstream;
    final EventFactory eventFactory;

    public EventFactoryFlow(Flow flow, EventFactory eventFactory) {
        this.upstream = flow;
        this.eventFactory = eventFactory;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        EventFactory eventFactory = this.eventFactory;
        Object collect = this.upstream.collect(new EventFactoryCollector(flowCollector, eventFactory), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

/*
 * Collector that builds an Event from each InteractionEvent's payload, using the factory held by
 * the stored EventFactory, and forwards only the events that are built.
 */
package com.google.android.gms.internal.home;

import com.google.home.Event;
import com.google.home.EventFactory;
import com.google.nest.platform.mesh.interaction.InteractionEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class EventFactoryCollector implements FlowCollector {
    final FlowCollector collector;
    final EventFactory eventFactory;

    public EventFactoryCollector(FlowCollector flowCollector, EventFactory eventFactory) {
        this.collector = flowCollector;
        this.eventFactory = eventFactory;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Each upstream value must be an InteractionEvent; only its payload is used and the rest
        // of the event is ignored.
        Event event = TraitBuilder.createEvent(this.eventFactory.getFactory(), ((InteractionEvent) obj).getPayload());
        // When TraitBuilder.createEvent returns null, the emission is dropped and Unit is
        // returned. Upstream collection goes on, and the downstream never sees that payload.
        if (event != null) {
            Object emit = this.collector.emit(event, continuation);
            if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emit;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Flow wrapper that collects upstream through a TraitEventMapper, built for each collection. The
 * mapper gets the downstream collector, the component id string, the HomeEventController and the
 * TraitFactory, and it does the mapping. All three stored values are fixed at construction and
 * shared by every collection of this flow.
 */
package com.google.android.gms.internal.home;

import com.google.home.TraitFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TraitEventFlow implements Flow {
    final HomeEventController controller;
    final TraitFactory traitFactory;
    final Flow upstream;
    final String componentId;

    public TraitEventFlow(Flow flow, String str, HomeEventController homeEventController, TraitFactory traitFactory) {
        this.upstream = flow;
        this.componentId = str;
        this.controller = homeEventController;
        this.traitFactory = traitFactory;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        String str = this.componentId;
        HomeEventController homeEventController = this.controller;
        TraitFactory traitFactory = this.traitFactory;
        // A new mapper per collect call keeps concurrent collections from sharing per-collector
        // state. The suspension marker is passed back unchanged, and Unit otherwise signals that
        // upstream completed.
        Object collect = this.upstream.collect(new TraitEventMapper(flowCollector, str, homeEventController, traitFactory), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

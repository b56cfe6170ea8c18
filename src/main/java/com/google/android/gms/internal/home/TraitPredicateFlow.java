/*
 * Flow wrapper that collects upstream through a TraitPredicateCollector, built for each
 * collection. That collector gets the downstream collector, the component id string, the
 * HomeEventController and the Function1 predicate, and it decides what is forwarded. The stored
 * values are fixed at construction and shared by every collection.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TraitPredicateFlow implements Flow {
    final HomeEventController controller;
    final Function1 traitPredicate;
    final Flow upstream;
    final String componentId;

    public TraitPredicateFlow(Flow flow, String str, HomeEventController homeEventController, Function1 function1) {
        this.upstream = flow;
        this.componentId = str;
        this.controller = homeEventController;
        this.traitPredicate = function1;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        String str = this.componentId;
        HomeEventController homeEventController = this.controller;
        Function1 function1 = this.traitPredicate;
        // Passing the predicate as is means the same function object is applied in every
        // collection, so any state it keeps is shared between them.
        Object collect = this.upstream.collect(new TraitPredicateCollector(flowCollector, str, homeEventController, function1), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

/*
 * Flow that turns an upstream flow of component collections into a flow of type sets for one
 * entity. Each collect call wraps the downstream collector in a new ComponentsCollector that holds
 * this flow's provider. Nothing runs until collection starts, and each collection gets its own
 * collector chain.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ComponentsFlow implements Flow {
    final Flow upstream;
    final EntityPartsProvider provider;

    public ComponentsFlow(Flow flow, EntityPartsProvider entityPartsProvider) {
        this.upstream = flow;
        this.provider = entityPartsProvider;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        EntityPartsProvider entityPartsProvider = this.provider;
        Object collect = this.upstream.collect(new ComponentsCollector(flowCollector, entityPartsProvider), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

/*
 * Flow that turns an upstream flow of trait id lists into a flow of sets built by
 * DefaultSpacesProvider. Each collect call wraps the downstream collector in a new
 * DefaultSpacesCollector that holds this flow's provider and collects upstream through it. The
 * work happens only while the flow is being collected.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DefaultSpacesFlow implements Flow {
    final Flow upstream;
    final DefaultSpacesProvider provider;

    public DefaultSpacesFlow(Flow flow, DefaultSpacesProvider defaultSpacesProvider) {
        this.upstream = flow;
        this.provider = defaultSpacesProvider;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        DefaultSpacesProvider defaultSpacesProvider = this.provider;
        Object collect = this.upstream.collect(new DefaultSpacesCollector(flowCollector, defaultSpacesProvider), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

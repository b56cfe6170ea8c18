/*
 * Flow wrapper that sends each upstream emission through a new DeviceExcludeCollector wrapping the
 * downstream collector, created for each collect call. Any change to the values is made by that
 * collector. The suspension marker is passed back unchanged, and Unit is returned otherwise.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceExcludeFlow implements Flow {
    final Flow upstream;

    public DeviceExcludeFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new DeviceExcludeCollector(flowCollector), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

/*
 * Flow that turns an upstream flow of device-object lists into a flow of id-to-name maps. Each
 * collect call wraps the downstream collector in a new HomeDevicesCollector that holds this flow's
 * provider. The suspension marker is passed back unchanged, and Unit is returned otherwise.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class HomeDevicesFlow implements Flow {
    final Flow upstream;
    final HomeDevicesProvider provider;

    public HomeDevicesFlow(Flow flow, HomeDevicesProvider homeDevicesProvider) {
        this.upstream = flow;
        this.provider = homeDevicesProvider;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        HomeDevicesProvider homeDevicesProvider = this.provider;
        Object collect = this.upstream.collect(new HomeDevicesCollector(flowCollector, homeDevicesProvider), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that maps each emitted list to online local discovery values, with a new OnlineDiscoveriesCollector per collect
 * call.
 */
public final class OnlineDiscoveriesFlow implements Flow {
    final Flow zza;
    final AutomationDiscoveryManager zzb;

    public OnlineDiscoveriesFlow(Flow flow, AutomationDiscoveryManager automationDiscoveryManager) {
        this.zza = flow;
        this.zzb = automationDiscoveryManager;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.zza.collect(new OnlineDiscoveriesCollector(flowCollector, this.zzb), continuation);
        // The suspension marker goes back to the caller as is; a finished collect returns Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

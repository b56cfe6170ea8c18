/*
 * Adapts an upstream flow of lists into connectivity statuses by handing zza a wrapper around the
 * caller's collector. Its only state is the two final fields set in the constructor. Each collect
 * call builds its own collector, so separate collect calls share no per-collection state.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that maps each emitted list to an automation discovery status through a new AutomationDiscoveryStatusCollector per
 * collect call.
 */
public final class AutomationDiscoveryStatusFlow implements Flow {
    final Flow zza;
    final AutomationDiscoveryManager zzb;

    public AutomationDiscoveryStatusFlow(Flow flow, AutomationDiscoveryManager automationDiscoveryManager) {
        this.zza = flow;
        this.zzb = automationDiscoveryManager;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The wrapper must be created here rather than in the constructor, because it has to hold
        // the particular downstream collector passed to this call.
        Object collect = this.zza.collect(new AutomationDiscoveryStatusCollector(flowCollector, this.zzb), continuation);
        // Passing COROUTINE_SUSPENDED through tells the caller that upstream collection has not
        // finished yet, and otherwise Unit signals completion.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

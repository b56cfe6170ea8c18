/*
 * Connects upstream zza to the caller's collector through a CoreCapabilitiesCollector that carries
 * manager zzb. The Flow itself holds no mutable state. Every collect call pairs the same manager
 * with whichever downstream collector is supplied.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that runs every emitted list through parseCoreCapabilities, using a new CoreCapabilitiesCollector per collect call.
 */
public final class CoreCapabilitiesFlow implements Flow {
    final Flow zza;
    final AutomationDiscoveryManager zzb;

    public CoreCapabilitiesFlow(Flow flow, AutomationDiscoveryManager automationDiscoveryManager) {
        this.zza = flow;
        this.zzb = automationDiscoveryManager;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Upstream values reach flowCollector only through the new collector, which keeps this
        // flow lazy until collect is called.
        Object collect = this.zza.collect(new CoreCapabilitiesCollector(flowCollector, this.zzb), continuation);
        // Follows Kotlin's suspend convention: COROUTINE_SUSPENDED is passed on, and anything else
        // becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

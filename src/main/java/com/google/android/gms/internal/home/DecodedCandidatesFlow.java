/*
 * Connects upstream flow zza to a caller's collector through a DecodedCandidatesCollector holding
 * manager zzb. Nothing is computed until collect runs. Each call wires a separate collector, so
 * concurrent collections do not share one.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that pairs the downstream collector with zzb in a new DecodedCandidatesCollector each time collect is called.
 */
public final class DecodedCandidatesFlow implements Flow {
    final Flow zza;
    final AutomationDiscoveryManager zzb;

    public DecodedCandidatesFlow(Flow flow, AutomationDiscoveryManager automationDiscoveryManager) {
        this.zza = flow;
        this.zzb = automationDiscoveryManager;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Delegates all emission to zza, which pushes each value through the wrapper.
        Object collect = this.zza.collect(new DecodedCandidatesCollector(flowCollector, this.zzb), continuation);
        // Keeps the suspension marker so the caller suspends instead of treating collection as
        // finished.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

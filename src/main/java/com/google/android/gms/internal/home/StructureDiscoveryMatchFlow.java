package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that hands the downstream collector and the string zzb to a new StructureDiscoveryMatchCollector on every collect call.
 */
public final class StructureDiscoveryMatchFlow implements Flow {
    final Flow zza;
    final String zzb;

    public StructureDiscoveryMatchFlow(Flow flow, String str) {
        this.zza = flow;
        this.zzb = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.zza.collect(new StructureDiscoveryMatchCollector(flowCollector, this.zzb), continuation);
        // The suspension marker must pass through untouched; anything else means collection
        // finished, so Unit is returned.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that looks up the set for id zzb in each emitted value, through a new StructureCandidatesCollector per collect.
 */
public final class StructureCandidatesFlow implements Flow {
    final Flow zza;
    final String zzb;

    public StructureCandidatesFlow(Flow flow, String str) {
        this.zza = flow;
        this.zzb = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.zza.collect(new StructureCandidatesCollector(flowCollector, this.zzb), continuation);
        // The suspension marker is returned untouched; otherwise collection is done and Unit is
        // returned.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

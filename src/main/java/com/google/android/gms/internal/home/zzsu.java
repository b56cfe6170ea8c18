/*
 * Flow wrapper that applies zzst's filter. Collecting it collects the wrapped flow through a zzst
 * built from the caller's collector and the stored flag.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class zzsu implements Flow {
    final boolean zzb;
    final Flow zza;

    public zzsu(kotlinx.coroutines.flow.Flow flow, boolean enabled) {
        this.zza = flow;
        this.zzb = enabled;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each collect call gets its own zzst, so concurrent collectors never share a wrapper.
        Object collect = this.zza.collect(new zzst(flowCollector, this.zzb), continuation);
        // Suspension is returned unchanged; a completed collection yields Unit.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}

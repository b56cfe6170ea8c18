/*
 * Wraps the caller's collector in a new zzin for each collect call and lets upstream zza drive all
 * emits through it.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class zzio implements Flow {
    final Flow zza;

    public zzio(Flow flow) {
        this.zza = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.zza.collect(new zzin(flowCollector), continuation);
        // The suspension marker is kept, and any other result becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

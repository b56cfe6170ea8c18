/*
 * Mapping Flow for a zzabr. Each collect wraps the caller's collector in a new zzabp, so every
 * list zza emits reaches the caller as a set of mapped values. An upstream suspension is returned
 * unchanged.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class zzabq implements Flow {
    final Flow zza;
    final zzabr zzb;

    public zzabq(Flow flow, zzabr owner) {
        this.zza = flow;
        this.zzb = owner;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        zzabr owner = this.zzb;
        zzabp mappingCollector = new zzabp(flowCollector, owner);
        Object result = this.zza.collect(mappingCollector, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

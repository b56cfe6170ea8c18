/*
 * Each collect call wraps the given collector in a new zzxo and collects the upstream zza into it,
 * so every collection gets its own wrapper instance.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class zzxp implements Flow {
    final Flow zza;

    public zzxp(Flow flow) {
        this.zza = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        zzxo innerCollector = new zzxo(flowCollector);
        Object objCollect = this.zza.collect(innerCollector, continuation);
        // A suspended upstream collect hands back the marker as is; a finished one is reported as
        // Unit.
        if (objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objCollect;
        }
        return Unit.INSTANCE;
    }
}

/*
 * On each collect, wraps the downstream collector in a new zzzm and collects the upstream zza into
 * it. As a result, each upstream list reaches downstream as one Set built by zzzm.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class zzzn implements Flow {
    final Flow zza;

    public zzzn(Flow flow) {
        this.zza = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        zzzm flatteningCollector = new zzzm(flowCollector);
        Object objCollect = this.zza.collect(flatteningCollector, continuation);
        // Passing the marker back lets the collection suspend.
        if (objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objCollect;
        }
        return Unit.INSTANCE;
    }
}

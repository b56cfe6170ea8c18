package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that narrows zza to HomeHistory values from an ONLINE source, using a fresh OnlineHomeHistoryCollector per
 * collection.
 */
public final class OnlineHomeHistoryFlow implements Flow {
    final Flow zza;

    public OnlineHomeHistoryFlow(Flow flow) {
        this.zza = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        OnlineHomeHistoryCollector onlineCollector = new OnlineHomeHistoryCollector(flowCollector);
        Object objCollect = this.zza.collect(onlineCollector, continuation);
        // The suspension marker is passed back unchanged.
        if (objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objCollect;
        }
        return Unit.INSTANCE;
    }
}

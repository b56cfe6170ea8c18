package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that narrows zza to HomeBriefs values from an ONLINE source, using a fresh OnlineHomeBriefsCollector per
 * collection.
 */
public final class OnlineHomeBriefsFlow implements Flow {
    final Flow zza;

    public OnlineHomeBriefsFlow(Flow flow) {
        this.zza = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        OnlineHomeBriefsCollector onlineCollector = new OnlineHomeBriefsCollector(flowCollector);
        Object objCollect = this.zza.collect(onlineCollector, continuation);
        // The suspension marker is passed back unchanged.
        if (objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objCollect;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Routes each collect call on the upstream flow through a new FirstConsentedTypesCollector bound
 * to the downstream collector and the shared ConsentRepository. Each list of trait ids thus yields
 * at most one consented-types value. The suspension marker is returned as is; otherwise Unit.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FirstConsentedTypesFlow implements Flow {
    final ConsentRepository zzb;
    final Flow zza;

    public FirstConsentedTypesFlow(kotlinx.coroutines.flow.Flow flow, ConsentRepository consentRepository) {
        this.zza = flow;
        this.zzb = consentRepository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.zza.collect(new FirstConsentedTypesCollector(flowCollector, this.zzb), continuation);
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}

package com.google.android.gms.internal.home;

import com.google.home.HasId;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that filters every emitted candidate set by the id of zzb, using an EntityCandidatesCollector per collect call.
 */
public final class EntityCandidatesFlow implements Flow {
    final Flow zza;
    final HasId zzb;

    public EntityCandidatesFlow(Flow flow, HasId hasId) {
        this.zza = flow;
        this.zzb = hasId;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.zza.collect(new EntityCandidatesCollector(flowCollector, this.zzb), continuation);
        // COROUTINE_SUSPENDED is passed up as is; a finished collect gives Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

/*
 * Wraps an upstream Flow so that every collection passes through a StructureFilterCollector built
 * from the downstream collector plus the ConsentRepository and key fixed at construction.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StructureFilterFlow implements Flow {
    final ConsentRepository zzb;
    final String zzc;
    final Flow zza;

    public StructureFilterFlow(kotlinx.coroutines.flow.Flow flow, ConsentRepository consentRepository, String key) {
        this.zza = flow;
        this.zzb = consentRepository;
        this.zzc = key;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.zza.collect(new StructureFilterCollector(flowCollector, this.zzb, this.zzc), continuation);
        // A suspended upstream returns the suspension marker so the caller resumes later;
        // completion yields Unit.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}

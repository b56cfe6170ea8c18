/*
 * On each collect, builds a zzzy from the downstream collector and the stored zzaab, Function2 and
 * List, then collects the upstream zza into it. Each upstream emission thus produces one
 * downstream emission of zzc's result. The four fields are set once in the constructor and shared
 * by every collection of this flow.
 */
package com.google.android.gms.internal.home;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class zzzz implements Flow {
    final Flow zza;
    final zzaab zzb;
    final Function2 zzc;
    final List zzd;

    public zzzz(Flow flow, zzaab owner, Function2 function2, List list) {
        this.zza = flow;
        this.zzb = owner;
        this.zzc = function2;
        this.zzd = list;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        final zzaab owner = this.zzb;
        final Function2 function2 = this.zzc;
        final List list = this.zzd;
        // A new zzzy per collect call means separate collectors never share one wrapper.
        zzzy transformingCollector = new zzzy(flowCollector, owner, function2, list);
        Object objCollect = this.zza.collect(transformingCollector, continuation);
        // The suspension marker is returned unchanged; a completed collect becomes Unit.
        if (objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objCollect;
        }
        return Unit.INSTANCE;
    }
}

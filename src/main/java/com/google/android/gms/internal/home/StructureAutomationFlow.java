package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that wraps each downstream collector in a new StructureAutomationCollector holding zzb, once per collect call.
 */
public final class StructureAutomationFlow implements Flow {
    final Flow zza;
    final AutomationRepository zzb;

    public StructureAutomationFlow(Flow flow, AutomationRepository automationRepository) {
        this.zza = flow;
        this.zzb = automationRepository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.zza.collect(new StructureAutomationCollector(flowCollector, this.zzb), continuation);
        // COROUTINE_SUSPENDED passes through unchanged; a finished collect returns Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

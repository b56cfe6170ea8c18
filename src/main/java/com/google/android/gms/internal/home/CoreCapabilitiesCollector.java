/*
 * Turns a flow of lists into CoreCapabilitiesProto values and drops any list that does not parse.
 * CoreCapabilitiesFlow creates one of these for each collect call, sharing its manager.
 */
package com.google.android.gms.internal.home;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that maps each list through parseCoreCapabilities; a null result is skipped, so downstream sees
 * only non-null values.
 */
public final class CoreCapabilitiesCollector implements FlowCollector {
    final FlowCollector zza;
    final AutomationDiscoveryManager zzb;

    public CoreCapabilitiesCollector(FlowCollector flowCollector, AutomationDiscoveryManager automationDiscoveryManager) {
        this.zza = flowCollector;
        this.zzb = automationDiscoveryManager;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast is unchecked, so a value that is not a List throws ClassCastException here.
        CoreCapabilitiesProto result = this.zzb.parseCoreCapabilities((List) value);
        if (result == null) {
            return Unit.INSTANCE;
        }
        Object emit = this.zza.emit(result, continuation);
        // If the downstream emit suspends, the COROUTINE_SUSPENDED marker is handed back so the
        // caller suspends too; a finished emit returns Unit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}

/*
 * Turns each list emitted upstream into a single connectivity status for the automation discovery
 * trait and passes it to the wrapped collector zza. The status comes from
 * zzb.getTraitConnectivityStatus. A null status emits nothing, so downstream sees only the lists
 * that produced a status.
 */
package com.google.android.gms.internal.home;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class AutomationDiscoveryStatusCollector implements FlowCollector {
    final FlowCollector zza;
    final AutomationDiscoveryManager zzb;

    public AutomationDiscoveryStatusCollector(FlowCollector flowCollector, AutomationDiscoveryManager automationDiscoveryManager) {
        this.zza = flowCollector;
        this.zzb = automationDiscoveryManager;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Only the first list element is checked; an empty list makes firstOrNull give null, and
        // that null goes to getTraitConnectivityStatus as is.
        TraitConnectivityStatus connectivityStatus = this.zzb.getTraitConnectivityStatus((zzbpj) CollectionsKt.firstOrNull((List) value), "home.internal.traits.automation.AutomationDiscoveryTrait");
        // A null status ends this emit with Unit, and the upstream flow goes on to its next list.
        if (connectivityStatus == null) {
            return Unit.INSTANCE;
        }
        Object emit = this.zza.emit(connectivityStatus, continuation);
        // Kotlin's suspend convention: the COROUTINE_SUSPENDED marker is passed back so the caller
        // suspends, and any other result collapses to Unit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}

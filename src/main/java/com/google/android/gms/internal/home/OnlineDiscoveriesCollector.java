/*
 * Converts each emitted list into a set of LocalInteractionDiscovery values, using zzb for the
 * status check and the conversion. The first pass keeps entries whose discovery trait reports
 * ONLINE. The second pass turns them into discovery objects. The resulting set then goes to zza.
 * Both passes must run in this order, since only online entries are handed to
 * createLocalInteractionDiscovery.
 */
package com.google.android.gms.internal.home;

import com.google.home.google.LocalInteractionDiscovery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class OnlineDiscoveriesCollector implements FlowCollector {
    final FlowCollector zza;
    final AutomationDiscoveryManager zzb;

    public OnlineDiscoveriesCollector(FlowCollector flowCollector, AutomationDiscoveryManager automationDiscoveryManager) {
        this.zza = flowCollector;
        this.zzb = automationDiscoveryManager;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value must be a List, and its order decides the order in which entries are checked
        // and created.
        Iterable iterable = (List) value;
        ArrayList online = new ArrayList();
        // Keep only the entries whose local interaction discovery trait is online.
        for (Object element : iterable) {
            // The comparison uses the enum identity, so OFFLINE, any other status, or a null
            // status all drop the entry.
            if (this.zzb.getTraitConnectivityStatus((zzbpj) element, "home.platform.traits.discovery.LocalInteractionDiscoveryTrait") == TraitConnectivityStatus.ONLINE) {
                online.add(element);
            }
        }
        Collection collection = new ArrayList();
        // Second pass drops entries for which createLocalInteractionDiscovery returns null, so the result can be smaller
        // than the online list.
        for (Object element : online) {
            LocalInteractionDiscovery localInteractionDiscovery = this.zzb.createLocalInteractionDiscovery((zzbpj) element);
            if (localInteractionDiscovery != null) {
                collection.add(localInteractionDiscovery);
            }
        }
        // toSet removes equal discoveries. Example: four entries, three online, one of them
        // yielding null, gives a set of at most two, and an empty input list emits an empty set.
        Set set = CollectionsKt.toSet(collection);
        if (set == null) {
            return Unit.INSTANCE;
        }
        // Suspension from the downstream emit is returned as is, so the caller resumes this emit
        // later.
        Object emit = this.zza.emit(set, continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}

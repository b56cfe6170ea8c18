/*
 * For each emitted set of DiscoveredCandidates, picks the entry whose zza() equals the string zzb
 * and forwards that entry's candidate set downstream. If no entry matches, nothing is emitted for
 * that value.
 */
package com.google.android.gms.internal.home;


import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that finds the DiscoveredCandidates of structure zzb and emits their candidates.
 */
public final class StructureCandidatesCollector implements FlowCollector {
    final FlowCollector zza;
    final String zzb;

    public StructureCandidatesCollector(FlowCollector flowCollector, String str) {
        this.zza = flowCollector;
        this.zzb = str;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value must be a Set. If several entries share the id, the set's iteration order
        // decides which one wins.
        Iterator iterator = ((Set) value).iterator();
        Object match = null;
        // Take the first entry whose id equals the wanted one.
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // equals is called on the entry's zza() result, with zzb as the argument.
            if (((DiscoveredCandidates) next).zza().equals(this.zzb)) {
                match = next;
                break;
            }
        }
        DiscoveredCandidates entry = (DiscoveredCandidates) match;
        Set set = null;
        if (entry != null) {
            set = entry.getCandidates();
        }
        // Example: for entries with ids "s1" and "s2" and zzb "s2", the candidates of the "s2"
        // entry are emitted; with neither matching, the emit ends here.
        if (set == null) {
            return Unit.INSTANCE;
        }
        Object emit = this.zza.emit(set, continuation);
        // COROUTINE_SUSPENDED is passed back so a suspending downstream pauses this collection.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}

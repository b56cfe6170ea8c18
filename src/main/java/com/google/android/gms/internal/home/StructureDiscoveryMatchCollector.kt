package com.google.android.gms.internal.home

import com.google.home.google.LocalInteractionDiscovery
import kotlinx.coroutines.flow.FlowCollector

// This class wraps another FlowCollector and passes to it only the first
// discovery in each emitted set whose structure ID matches.
// Sets without a matching discovery are discarded.
class StructureDiscoveryMatchCollector(
    private val zza: FlowCollector<Any?>,
    private val zzb: String
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    public override suspend fun emit(value: Any?) {
        // The cast is unchecked, so a wrong element type fails only when an element is read.
        val discoveries = value as Set<LocalInteractionDiscovery>
        // With several matches, the set's iteration order decides which one is passed on.
        val filtered = discoveries.firstOrNull { it.structureObjectId == this.zzb } ?: return
        zza.emit(filtered)
    }
}

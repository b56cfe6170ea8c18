package com.google.android.gms.internal.home

import kotlinx.coroutines.flow.FlowCollector

// Emits whether each received state is ONLINE.
class OnlineStateCollector(
    internal val zza: FlowCollector<Boolean>
) : FlowCollector<TraitConnectivityStatus> {
    override suspend fun emit(value: TraitConnectivityStatus) {
        // Every state other than ONLINE maps to false, one Boolean per received state.
        zza.emit(value == TraitConnectivityStatus.ONLINE)
    }
}

package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.subscribe
import com.google.nest.platform.mesh.interaction.toObjectDataList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

// Forwards the interaction's flow for the discovery objects, or an empty flow when there is none.
internal suspend fun zzjk(
    collector: FlowCollector<List<zzbpj>>,
    interaction: MeshInteractionClient?
) {
    // A null interaction yields an empty flow, so the collector completes without receiving any
    // value.
    val flow = interaction?.let { it.subscribe(AutomationDiscoveryManager.discoveryFilter).map { objects -> objects.toObjectDataList() } }
        ?: emptyFlow()

    collector.emitAll(flow)
}

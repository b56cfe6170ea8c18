package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.zzl
import com.google.nest.platform.mesh.interaction.zzs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

// Forwards the interaction's flow for zzju.zzi(), or an empty flow when there is none.
suspend fun zzjk(
    collector: FlowCollector<Any?>,
    interaction: zzs?
) {
    // A null interaction yields an empty flow, so the collector completes without receiving any
    // value.
    val flow = interaction?.let { zzl(it, zzju.zzi()) }
        ?: emptyFlow()

    collector.emitAll(flow)
}

package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.zzl
import com.google.nest.platform.mesh.interaction.zzs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class zzia(
    private val zzc: zzie
) {
    public suspend fun invoke(
        collector: FlowCollector<Any?>,
        input: zzs?
    ) {
        // A null input yields an empty flow, so the collector completes without receiving
        // anything.
        val flow = if (input != null) {
            zzl(input, zzie.zzb(zzc))
        } else {
            emptyFlow<Any>()
        }
        collector.emitAll(flow)
    }
}

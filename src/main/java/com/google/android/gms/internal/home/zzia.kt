/*
 * Forwards a mesh client's default subscription, built from a value taken from zzie, into the
 * collector; with no client, collection ends without emitting anything.
 */
package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.subscribeWithDefaults
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal class zzia(
    private val zzc: zzie
) {
    public suspend fun invoke(
        collector: FlowCollector<Any?>,
        input: MeshInteractionClient?
    ) {
        val flow = if (input != null) {
            input.subscribeWithDefaults(zzie.zzb(zzc))
        } else {
            // A null client gives an empty flow, so emitAll returns at once.
            emptyFlow<Any>()
        }
        collector.emitAll(flow)
    }
}

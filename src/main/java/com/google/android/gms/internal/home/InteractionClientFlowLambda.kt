package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.subscribeWithDefaults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Emits the interactions of the provided [MeshInteractionClient] when it is not null,
 * or logs a warning and emits nothing otherwise.
 *
 * @param T The type of values emitted by the Flow.
 */
internal class InteractionClientFlowLambda<T : Any> : suspend (FlowCollector<T>, MeshInteractionClient?) -> Unit {
    /**
     * A null client completes at once without emitting.
     */
    override suspend fun invoke(collector: FlowCollector<T>, refreshedClient: MeshInteractionClient?) {
        val result = refreshedClient?.let {
            val flow = it.subscribeWithDefaults(AppInfoHolder.getUserToStructureAppInfo()) as Flow<T>
            // Suspends until the subscription flow completes.
            collector.emitAll(flow)
        } ?: run {
            HomeSdkLogging.getLogger().warn().log("Interaction client is null")
            collector.emitAll(emptyFlow())
        }
        return result
    }
}

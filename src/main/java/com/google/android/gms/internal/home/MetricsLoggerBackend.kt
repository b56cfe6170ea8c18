/*
 * Buffers metrics events in a bounded channel and, on construction, starts a coroutine in the
 * given scope that hands the channel to TelemetryMetricsLogger for draining. onEvent only enqueues
 * and logs, so callers never suspend, and all sending to the mesh happens in the launched
 * coroutine.
 */
package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Metrics Logger backend with a simple buffer */
class MetricsLoggerBackend(
    val interactionClientProvider: Flow<MeshInteractionClient?>,
    val scope: CoroutineScope,
) : EventListener {
    // Buffers a limited number of pending events; the oldest are dropped when the buffer is full.
    private val events: Channel<MetricsEvent> =
        Channel(capacity = EVENT_BUFFER_SIZE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun onEvent(event: MetricsEvent) {
        // With DROP_OLDEST, a full buffer evicts its oldest event instead of failing, so the error
        // branch is reached only if the channel has been closed.
        if (events.trySend(event).isSuccess) {
            HomeLogHolder.getLogger().info().log("[Metrics] Enqueued event: %s", event)
        } else {
            HomeLogHolder.getLogger().error().log("[Metrics] Failed to enqueue event: %s", event)
        }
    }

    init {
        scope.launch(CoroutineName("MetricsLoggerBackend")) {
            TelemetryMetricsLogger(
                interactionClientProvider = interactionClientProvider,
                eventChannel = events,
                scope = scope,
            ).processEvents()
        }
    }

    companion object {
        private const val EVENT_BUFFER_SIZE: Int = 100
    }
}

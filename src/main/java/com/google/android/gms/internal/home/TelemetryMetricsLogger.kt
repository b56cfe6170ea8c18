package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.InteractionResponse
import com.google.nest.platform.mesh.interaction.ObjectCommand
import com.google.nest.platform.mesh.interaction.zzn
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * App-side Metrics logger which logs events by sending updates to a Home::Internal::Telemetry node.
 */
class TelemetryMetricsLogger(
    private val interactionClientProvider: Flow<MeshInteractionClient?>,
    private val eventChannel: Channel<MetricsEvent>,
    scope: CoroutineScope,
) {
    /**
     * This method to be clear how the Channel is eventually consumed.
     * After startTelemetryLogging is successful, we will access the queued events sequentially.
     */
    suspend fun processEvents() {
        // Nothing is taken from the channel until a non-null client and an object id are both
        // available. If the first lookup yields null, processing ends and queued events stay in
        // the channel.
        startTelemetryLogging() ?: return
        while (true) {
            val event = eventChannel.receive()
            // The telemetry object id is looked up again for every received event.
            val logEvent = startTelemetryLogging() ?: return
            logEvent(event)
            // Drains events already buffered without suspending, all with the same client and
            // object id. On an empty channel getOrNull gives null, which ends the inner loop.
            var nextEvent = eventChannel.tryReceive().getOrNull()
            while (nextEvent != null) {
                logEvent(nextEvent)
                nextEvent = eventChannel.tryReceive().getOrNull()
            }
        }
    }

    /**
     * Returns a logger bound to one client and object id, or null when the id query returns null
     * or exceeds TIMEOUT.
     */
    private suspend fun startTelemetryLogging(): (suspend (MetricsEvent) -> Unit)? {
        // Suspends until the provider emits a non-null client and uses the first one.
        val client = interactionClientProvider.filterNotNull().first()
        val objectId: String? =
            withTimeoutOrNull(TIMEOUT) { client.queryObjectId() }
        if (objectId == null) {
            HomeLogHolder.getLogger().info().log("[Metrics] Telemetry object id is null, unable to log events.")
            return null
        } else {
            HomeLogHolder.getLogger().info().log("[Metrics] Telemetry object id is %s.", objectId)
        }

        // The lambda captures client and objectId, so a batch costs a single lookup.
        return { event -> sendLogEvent(client, objectId, event) }
    }

    /**
     * Errors are logged rather than rethrown, so one failed event never stops processEvents.
     */
    private suspend fun sendLogEvent(client: MeshInteractionClient, objectId: String, event: MetricsEvent) {
        try {
            val commands = listOf(ObjectCommand(objectId, event.zza(), false))
            @Suppress("UNCHECKED_CAST")
            val result = (client.updateDevices(commands) as List<InteractionResponse>).firstOrNull()
            // Only the first result is checked; an empty result list or a null payload counts as a
            // failure.
            if (result?.payload == null) {
                HomeLogHolder.getLogger().info().log("[Metrics][%s] Failed to log event: %s", objectId, event)
            } else {
                HomeLogHolder.getLogger().info().log("[Metrics][%s] Logged event: %s", objectId, event)
            }
        } catch (e: Exception) {
            HomeLogHolder.getLogger()
                .info().log("[Metrics][%s] Failed to execute log event: %s - %s", objectId, event, e.message)
        }
    }

    companion object {
        /** Maximum time to wait when querying the telemetry object id. */
        private val TIMEOUT = 10.seconds

        /** DeviceTarget for selecting Telemetry type. */
        private val TELEMETRY_FILTER =
            DeviceTarget(
                filters = listOf(zzn("home.internal.types.Telemetry")),
            )

        /** The id of the first Telemetry object, or null when there is none or the read fails. */
        private suspend fun MeshInteractionClient.queryObjectId(): String? =
            try {
                @Suppress("UNCHECKED_CAST")
                (sendCommands(TELEMETRY_FILTER, emptyList<String>()) as List<zzbpj>).firstOrNull()?.zza()
            } catch (e: Exception) {
                HomeLogHolder.getLogger().debug().log("[Metrics] Failed to query telemetry object id: %s", e.message)
                null
            }
    }
}

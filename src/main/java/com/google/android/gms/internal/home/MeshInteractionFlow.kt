/*
 * Builds one subscription stream over the controller's device, structure and room filters and
 * forwards its updates to the given collector. With no client it logs a warning and emits an empty
 * flow, so collection finishes at once.
 */
package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.SubscriptionParams
import com.google.nest.platform.mesh.interaction.subscribeAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/** Subscribes to device, structure and room objects through the [InteractionClient]. */
internal class MeshInteractionFlow(private val source: GhpCoreMetadataController) {
  /** Emits the subscription updates, or nothing while no [InteractionClient] is available. */
  suspend operator fun invoke(
    flowCollector: FlowCollector<Any?>,
    interactionClient: InteractionClient?
  ) {
    val flow: Flow<Any?> =
      if (interactionClient == null) {
        HomeLogger.getLogger().warning().log("InteractionClient is not available yet.")
        emptyFlow()
      } else {
        // The tracker is started only when a real subscription is made, and before subscribing.
        source.subscriptionTracker.start()
        interactionClient.subscribeAll(
          listOf(
            SubscriptionParams(source.deviceObjectFilter),
            SubscriptionParams(source.structureObjectFilter),
            SubscriptionParams(source.roomObjectFilter)
          )
        )
      }
    // Suspends until the chosen flow completes, relaying each value to the collector in order.
    flowCollector.emitAll(flow)
  }
}

/*
 * Turns an optional interaction client into emissions. When invoked, it forwards every item of the
 * client's subscription to the collector, or emits nothing when there is no client.
 */
package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.subscribeWithDefaults
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Emits everything from the interaction client's subscription, or nothing when there is no
 * client.
 */
internal class InteractionFlowLambda2 :
  suspend (FlowCollector<Any?>, MeshInteractionClient?) -> Unit {
  override suspend operator fun invoke(
    collector: FlowCollector<Any?>,
    interactionClient: MeshInteractionClient?,
  ) {
    val clientFlow =
      if (interactionClient != null) {
        interactionClient.subscribeWithDefaults(AppInfoHolder.getUserToStructureAppInfo())
      } else {
        HomeLogger.getLogger().atDebug().log("Interaction client is null")
        // The null case logs at debug level and emits nothing, so collection completes normally
        // instead of failing.
        emptyFlow()
      }

    // emitAll suspends until the client's subscription flow completes.
    collector.emitAll(clientFlow)
  }
}

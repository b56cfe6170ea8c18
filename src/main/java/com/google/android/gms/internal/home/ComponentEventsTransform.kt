package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.ComponentEvent
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/** Transforms the current mesh client into a flow of component events, empty if no client is available. */
internal class ComponentEventsTransform(
  private val controller: HomeEventController,
) {

  /**
   * A null client yields an empty flow that completes at once, so the caller simply waits for the
   * next client state.
   */
  suspend fun transform(collector: FlowCollector<ComponentEvent>, component: MeshInteractionClient?) {
    collector.emitAll(
      component?.subscribeEvents(controller.componentTarget) ?: emptyFlow()
    )
  }
}

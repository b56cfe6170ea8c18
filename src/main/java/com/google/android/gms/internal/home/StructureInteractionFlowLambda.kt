package com.google.android.gms.internal.home

import com.google.home.Structure
import com.google.nest.platform.mesh.interaction.objectsOfType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Provides instances of Structure for an interaction.
 *
 * Emits nothing when there is no interaction.
 */
internal class StructureInteractionFlowLambda(private val controller: StructureManagerImpl) {
  suspend fun invoke(collector: FlowCollector<List<Structure>>, interaction: InteractionClient?) {
    val flow: Flow<List<Structure>> = if (interaction == null) {
      emptyFlow()
    } else {
      // Runs only when an interaction exists, and before the flow is built.
      controller.structureTagStore.start()
      // Each object of the type is built into a structure of the controller's home manager.
      interaction.objectsOfType("home.internal.types.Structure") { controller.toStructure(it) }
    }
    return collector.emitAll(flow)
  }
}

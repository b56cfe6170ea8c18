/*
 * Streams CustomAppData objects from a mesh client into a collector, converting each mesh object
 * through the repository.
 */
package com.google.android.gms.internal.home

import com.google.home.google.CustomAppData
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.objectsOfType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

internal class CustomAppDataFlowLambda (private val repository: CustomAppDataRepository) {
  suspend operator fun invoke(
    out: FlowCollector<@JvmSuppressWildcards CustomAppData>,
    meshClient: MeshInteractionClient?
  ) {

    // flatMapLatest cancels emission of an earlier list once a newer one arrives, and a null
    // client gives an empty flow, so invoke returns without emitting.
    val objectsOfTypeFlow =
      meshClient?.objectsOfType(objectType = "home.internal.types.CustomAppData", repository::toCustomAppData)
        ?.flatMapLatest { customAppData -> customAppData.asFlow() } ?: emptyFlow()
    out.emitAll(objectsOfTypeFlow)
  }
}

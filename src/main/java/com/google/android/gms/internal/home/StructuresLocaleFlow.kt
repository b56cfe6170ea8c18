package com.google.android.gms.internal.home

import com.google.home.google.UserApplicationSettings
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Node that watches for the user list of structures and switches the settings flow to the first
 * structure.
 *
 * <p>Emits null when there are no structures, and emits the settings flow for the first structure
 * whenever the id of the first structure changes.
 */
internal class StructuresLocaleFlow(private val owner: UserLocaleSynchronizer) :
  suspend (FlowCollector<UserApplicationSettings?>, MeshInteractionClient) -> Unit {
  override suspend operator fun invoke(
    flowCollector: FlowCollector<UserApplicationSettings?>,
    client: MeshInteractionClient,
  ) {
    val structuresFlow =
      try {
        owner.homeManager.structures()
      } catch (e: CancellationException) {
        // Rethrown so cancellation still stops collection instead of being logged as a failure.
        throw e
      } catch (e: Exception) {
        HomeLogger.getLogger().warning().log(
          "[%s] Failed to get structures flow for locale sync: %s",
          owner.instanceTag,
          e,
        )
        // Falls back to one empty set, so a single null is emitted.
        flowOf(emptySet())
      }

    // Only a change of first structure id restarts the settings flow; transformLatest cancels the
    // previous one.
    structuresFlow
      .distinctUntilChangedBy(FirstStructureIdMapper)
      .transformLatest { structures -> StructureSettingsFlow(owner)(this, structures) }
      .let { flowCollector.emitAll(it) }
  }
}

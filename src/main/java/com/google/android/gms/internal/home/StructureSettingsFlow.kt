package com.google.android.gms.internal.home

import com.google.home.Structure
import com.google.home.google.UserApplicationSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

/**
 * Node that fetches the [UserApplicationSettings] for a set of structures.
 *
 * Emits the settings flow for the first structure in the set, or null when the set is empty or the
 * structure has no settings flow.
 */
internal class StructureSettingsFlow(private val owner: UserLocaleSynchronizer) :
  suspend (FlowCollector<UserApplicationSettings?>, Set<Structure>) -> Unit {
  override suspend operator fun invoke(
    flowCollector: FlowCollector<UserApplicationSettings?>,
    structures: Set<Structure>,
  ) {
    // Uses only the first structure; an empty set or null flow emits one null, and errors inside
    // the settings flow are replaced by null.
    structures
      .firstOrNull()
      ?.let { owner.getStructureLocaleFlow(it) }
      ?.catch { e -> SettingsFlowErrorHandler(owner)(this, e) }
      ?.let { flowCollector.emitAll(it) } ?: flowCollector.emit(null)
  }
}

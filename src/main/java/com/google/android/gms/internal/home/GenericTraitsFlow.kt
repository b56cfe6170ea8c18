/*
 * Turns each component list from upstream into one set of generic traits.
 */
package com.google.android.gms.internal.home

import com.google.home.GenericTrait
import com.google.home.annotation.HomeExperimentalGenericApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The generic traits of a device's components, again on every component list. */
@OptIn(HomeExperimentalGenericApi::class)
internal class GenericTraitsFlow(private val components: Flow<List<ComponentData>>) : Flow<Set<GenericTrait>> {
  override suspend fun collect(collector: FlowCollector<Set<GenericTrait>>) {
    // The traits of all components are flattened, traits that are not GenericTrait are dropped,
    // and toSet merges duplicates, so an empty list emits an empty set.
    components.collect { list ->
      collector.emit(list.flatMap { ComponentDeviceTypes.buildTraitMap(it, null).values.filterIsInstance<GenericTrait>() }.toSet())
    }
  }
}

/*
 * For each metadata emission, forwards component events from the flow returned by
 * homeManager.zzf(). The metadata value itself is never read. transformLatest cancels the previous
 * client's subscription whenever that flow emits again.
 */
package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.ComponentEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/** Transforms each metadata update into the flow of component events. */
internal class MetadataEventsTransform(
  private val controller: HomeEventController,
) {

  @OptIn(ExperimentalCoroutinesApi::class)
  suspend fun transform(collector: FlowCollector<ComponentEvent>, metadata: CoreMetadata?) {
    collector.emitAll(
      controller
        .homeManager
        .zzf()
        .transformLatest { component -> ComponentEventsTransform(controller).transform(this, component) },
    )
  }
}

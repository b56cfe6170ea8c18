package com.google.android.gms.internal.home

import com.google.home.Trait
import com.google.home.TraitFactory
import kotlinx.coroutines.flow.FlowCollector

/** Adapts latest [DefaultSpacesImpl] in an ObjectData flow into the expected [Trait] flow. */
internal class TraitCollector<T : Trait>(
    private val collector: FlowCollector<T>,
    val traitId: String,
    private val traitFactory: TraitFactory<T>,
    private val defaultSpaces: DefaultSpacesImpl,
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    // Only DefaultSpacesImpl updates are expected; any other value throws ClassCastException.
    val latestSpaces = value as DefaultSpacesImpl
    // Skip the update if the ObjectData holds no value for the trait being collected.
    if (latestSpaces.objectData.zzb()[traitId] == null) {
      return
    }
    // Connectivity comes from the latest spaces, but the state flow comes from the spaces this
    // collector was built for. A null build result is dropped.
    TraitBuilder.build(
            traitFactory.factory,
            latestSpaces.objectData,
            Trait.TraitMetadata(latestSpaces.getSourceConnectivity(traitFactory)),
            defaultSpaces.homeManager.zzf())
        ?.let {
          @Suppress("UNCHECKED_CAST")
          collector.emit(it as T)
        }
  }
}

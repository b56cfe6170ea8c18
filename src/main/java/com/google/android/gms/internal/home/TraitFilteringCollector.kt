package com.google.android.gms.internal.home

import com.google.home.Trait
import com.google.home.TraitFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * A [FlowCollector] that looks up a specific trait key in the object data of each emitted
 * [StructureImpl] and, when present, emits the trait decoded with [traitFactory].
 *
 * This is used by [StructureTraitCollectLambda].
 */
internal class TraitFilteringCollector<T>(
  private val downstream: FlowCollector<Trait>,
  private val traitKey: String,
  private val traitFactory: TraitFactory<*>,
  private val owner: StructureImpl,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Any value that is not a StructureImpl throws ClassCastException.
    val structure = value as StructureImpl
    val objectData = structure.objectData
    // Items without this trait key are skipped silently instead of failing the flow.
    val traitValue = objectData.zzb()[traitKey]

    if (traitValue != null) {
      val metadata =
        Trait.TraitMetadata(structure.sourceConnectivityForTrait(traitFactory.factory.traitId))

      val t =
        TraitBuilder.build(
          factory = traitFactory.factory,
          objectData = objectData,
          metadata = metadata,
          clients = owner.homeManager.zzf() as StateFlow<InteractionClient?>,
        )
      // A null result from TraitBuilder.build also drops the item, so downstream may receive fewer
      // values than upstream.
      if (t != null) {
        downstream.emit(t)
      }
    }
  }
}

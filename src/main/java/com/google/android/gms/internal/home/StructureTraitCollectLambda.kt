package com.google.android.gms.internal.home

import com.google.home.Trait
import com.google.home.TraitFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A suspending block that converts an upstream [Flow] of items into a trait-specific flow.
 *
 * For each emitted item, it attempts to extract the requested [traitKey] from the item's raw data
 * and use the provided [TraitFactory] to decode it.
 */
internal class StructureTraitCollectLambda(
  private val flow: Flow<Any?>,
  private val traitKey: String,
  private val traitFactory: TraitFactory<*>,
  private val owner: StructureImpl,
) : suspend (FlowCollector<Trait>) -> Unit {

  /**
   * Each invocation collects the upstream again and completes when it does. Items lacking the
   * trait, or failing to decode, never reach collectorInput.
   */
  override suspend operator fun invoke(collectorInput: FlowCollector<Trait>) {
    flow.collect(
      TraitFilteringCollector<Any?>(
        collectorInput,
        traitKey,
        traitFactory,
        owner,
      ),
    )
  }
}

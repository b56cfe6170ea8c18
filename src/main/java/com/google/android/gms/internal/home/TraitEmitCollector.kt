/*
 * Turns certificate updates into trait emissions: each update is cast, checked for the trait key
 * and built into a Trait carrying its connectivity.
 */
package com.google.android.gms.internal.home

import com.google.home.MatterCertificates
import com.google.home.Trait
import com.google.home.TraitFactory
import kotlinx.coroutines.flow.FlowCollector

/** Emits the requested trait of each certificates update, skipping updates that lack it. */
internal class TraitEmitCollector(
    private val collector: FlowCollector<Trait>,
    private val traitKey: String,
    private val traitFactory: TraitFactory,
    private val matterCertificates: MatterCertificatesImpl,
) : FlowCollector<MatterCertificates> {

  override suspend fun emit(value: MatterCertificates) {
    // The cast throws ClassCastException for any other MatterCertificates implementation.
    val certificates = value as MatterCertificatesImpl
    certificates.objectData.traits[traitKey] ?: return
    val connectivity = certificates.getSourceConnectivity(traitFactory)
    // A null build skips the update; the state flow comes from the constructor's
    // matterCertificates, not the update.
    val trait =
        TraitBuilder.build(
            traitFactory.factory,
            certificates.objectData,
            Trait.TraitMetadata(connectivity),
            matterCertificates.homeManager.stateFlow,
        ) ?: return
    collector.emit(trait)
  }
}

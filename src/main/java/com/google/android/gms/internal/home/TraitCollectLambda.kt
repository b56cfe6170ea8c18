/*
 * Collects a flow of certificate updates with a TraitEmitCollector, forwarding the chosen trait to
 * the given collector.
 */
package com.google.android.gms.internal.home

import com.google.home.MatterCertificates
import com.google.home.Trait
import com.google.home.TraitFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TraitCollectLambda(
    private val flow: Flow<MatterCertificates>,
    private val traitKey: String,
    private val traitFactory: TraitFactory,
    private val matterCertificates: MatterCertificatesImpl,
) {

  /**
   * Suspends until the source flow completes; each update reaches the downstream collector only
   * through TraitEmitCollector.
   */
  suspend operator fun invoke(collector: FlowCollector<Trait>) =
      flow.collect(
          TraitEmitCollector(
              collector,
              traitKey,
              traitFactory,
              matterCertificates,
          )
      )
}

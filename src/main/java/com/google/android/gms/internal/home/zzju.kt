package com.google.android.gms.internal.home

import com.google.home.HasId
import com.google.home.HomeException
import com.google.home.TraitFactory
import com.google.home.automation.NodeCandidate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The automation discovery of the home's features: the automation candidates of home objects.
 * They need the automation discovery trait, which the project does not carry: both calls fail
 * as unimplemented.
 */
internal class zzju(private val manager: HomeManagerImpl, private val supportedFeatures: Set<TraitFactory<*>>) {
  /** The candidates of [homeObject] itself. */
  fun zzd(homeObject: HasId): Flow<Set<NodeCandidate>> = unavailable(homeObject)

  /** The candidates of [homeObject] and of everything in it. */
  fun zze(homeObject: HasId): Flow<Set<NodeCandidate>> = unavailable(homeObject)

  private fun unavailable(homeObject: HasId): Flow<Set<NodeCandidate>> =
    flow { throw HomeException.unimplemented("Automation candidates of ${homeObject.id.id} need the automation discovery, not built yet") }
}

package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty
import kotlinx.coroutines.flow.Flow

/** An object with an id that exposes its [Trait]s. */
@ShowFirstParty
public interface MatterCertificates : HasId, HasTraits {
  /**
   * Redeclared from HasTraits; returns a Flow of the requested trait type.
   */
  fun <T : Trait> trait(trait: TraitFactory<T>): Flow<T>
}

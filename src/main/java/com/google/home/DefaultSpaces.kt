package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty

import kotlinx.coroutines.flow.Flow

/** Default spaces object that has an ID and exposes traits. */
@ShowFirstParty
public interface DefaultSpaces : HasId, HasTraits {
  /**
   * Overrides the inherited lookup; returns a Flow of the requested trait type.
   */
  fun <T : Trait> trait(trait: TraitFactory<T>): Flow<T>
}

package com.google.home

import com.google.home.annotation.HomeExperimentalApi
import com.google.home.automation.HasAutomations
import com.google.home.automation.HasCandidates
import com.google.home.automation.HasSuggestions
import kotlinx.coroutines.flow.Flow

/** [Structure]s are logical groupings of user managed devices and automations. */
public interface Structure : HasId, HasHomeDevices, HasRooms, HasTraits, HasAutomations,
    HasCandidates, HasSuggestions {

  /** The name of the structure, as chosen by the user. */
  public val name: String

  /**
   * Listens to updates for a specific [Trait] on this [Structure].
   *
   * @param trait The factory of the trait to listen to.
   * @return Flow of the given [Trait] on the [Structure] object.
   */
  @HomeExperimentalApi
  public fun <T : Trait> trait(trait: TraitFactory<T>): Flow<T>
}

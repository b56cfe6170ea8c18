package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.home.Trait
import com.google.home.google.GrantedPermissions
import com.google.home.google.UserApplicationSettings
import com.google.home.google.UserMetadata

/** Converts internal object data protos to API-level trait objects. */
internal object ObjectDataConverter {

  /**
   * Converts a [TraitId] to a [GrantedPermissions], or null if unavailable. Throws if the object
   * has supported types but no GrantedPermissionsTrait.
   */
  fun toGrantedPermissions(objectData: TraitId, homeManager: HomeManagerImpl): GrantedPermissions? {
    // An object without a supported-types trait yields null, not an error.
    val supportedTypes = SupportedTypesTrait.from(objectData) ?: return null
    val traits = toTraitMap(supportedTypes)
    // Restricting the set to the single requested trait type keeps other traits out of the lookup.
    val traitSet =
      TraitSet(
        objectData,
        traits,
        homeManager.stateFlow,
        setOf(GrantedPermissions),
      )
    // Unlike the other converters, a missing trait here throws rather than returning null.
    // StructureFilterCollector treats that throw as no match.
    return traitSet.trait(GrantedPermissions)
      ?: throw HomeException.invalidArgument(
        "For GrantedPermissions ${objectData.zza()} found no GrantedPermissionsTrait."
      )
  }

  /** Converts a [TraitId] to a [UserApplicationSettings], or null if unavailable. */
  fun toUserApplicationSettings(
    objectData: TraitId,
    homeManager: HomeManagerImpl,
  ): UserApplicationSettings? {
    val supportedTypes = SupportedTypesTrait.from(objectData) ?: return null
    val traits = toTraitMap(supportedTypes)
    val traitSet =
      TraitSet(
        objectData,
        traits,
        homeManager.stateFlow,
        setOf(UserApplicationSettings),
      )
    return traitSet.trait(UserApplicationSettings)
  }

  /** Converts a [TraitId] to a [UserMetadata], or null if unavailable. */
  fun toUserMetadata(objectData: TraitId, homeManager: HomeManagerImpl): UserMetadata? {
    val supportedTypes = SupportedTypesTrait.from(objectData) ?: return null
    val traits = toTraitMap(supportedTypes)
    val traitSet =
      TraitSet(
        objectData,
        traits,
        homeManager.stateFlow,
        setOf(UserMetadata),
      )
    return traitSet.trait(UserMetadata)
  }

  private fun toTraitMap(
    supportedTypes: SupportedTypesTrait
  ): Map<Id, Trait.TraitMetadata> {
    // Each key is wrapped in an Id. Each value keeps the connectivity of the object's source.
    return supportedTypes.traits.orEmpty().associate { traitId ->
      Id(traitId) to Trait.TraitMetadata(supportedTypes.sourceConnectivity)
    }
  }
}

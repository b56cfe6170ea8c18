package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.home.SourceConnectivity
import com.google.home.Trait
import com.google.home.google.CustomAppData

/**
 * Converts the given object data into a CustomAppData with its relevant traits.
 */
fun toCustomAppData(customAppDataData: TraitId, homeManager: HomeManagerImpl): CustomAppData {
  // A missing SupportedTypesTrait throws as an invalid argument rather than returning null.
  val supportedTypesTrait =
    SupportedTypesTrait.from(customAppDataData)
      ?: throw HomeException.invalidArgument(
        "For CustomAppData ${customAppDataData.id} Found no SupportedTypesTrait."
      )
  // Each trait entry keeps its connectivity and locality, and its key is wrapped as an Id.
  return supportedTypesTrait.traits
    .mapValues { (_, value) ->
      Trait.TraitMetadata(
        SourceConnectivity(
          value.connectionState.toConnectivityState(),
          value.localityType.toLocalityType(),
        )
      )
    }
    .mapKeys { (key, _) -> Id(key) }
    .let {
      // Only CustomAppData is supported here, so a null trait lookup throws instead.
      TraitSet(
          rootNode = customAppDataData,
          traitMetadatas = it,
          stateFlow = homeManager.stateFlow,
          supportedTraits = setOf(CustomAppData),
        )
        .trait(CustomAppData)
    } ?: throw HomeException.invalidArgument(
      "For CustomAppData ${customAppDataData.id} Found no CustomAppDataTrait."
    )
}

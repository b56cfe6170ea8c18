package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.HomeManager
import com.google.home.Id
import com.google.home.Structure

internal object StructureFactory {
  fun create(structureData: TraitId, homeManager: HomeManager): Structure {

    // Structure trait data that cannot be decoded is fatal and throws invalidArgument.
    val structureTrait =
      StructureAttributes.decode(structureData)
        ?: throw HomeException.invalidArgument(
          "Trait data for home.internal.traits.StructureTrait is invalid",
        )
    // This trait is optional. Without it the structure gets no available traits and an empty
    // connectivity map.
    val supportedTypesTrait = SupportedTypesTrait.decodeIfPresent(structureData)

    return StructureImpl(
      name = structureTrait.name,
      structureObjectId = Id(structureData.id),
      homeGraph = homeManager as HomeManager2,
      availableStructureTraits = supportedTypesTrait?.traitIds?.map { Id(it) } ?: emptyList(),
      lowestSourcesConnectivity =
        supportedTypesTrait?.sourceConnectivity?.map { (key, value) ->
          Id(key) to SourceConnectivityMapper.toSourceConnectivity(value)
        }?.toMap() ?: emptyMap(),
      updated = structureData,
    )
  }
}

/*
 * Builds a Structure from raw structure data by decoding its structure trait and reading its
 * supported types.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.home.Structure

internal object StructureFactory {
  fun create(structureData: zzbpj, homeManager: HomeManagerImpl): Structure {

    // The trait entry is decoded with Base64Codec and parsed; a missing entry throws
    // invalidArgument.
    val structureTrait =
      structureData.zzb()["home.internal.traits.StructureTrait"]?.let { StructureTraitMessage.parseFrom(Base64Codec.decode(it.value())) }
        ?: throw HomeException.invalidArgument(
          "Trait data for home.internal.traits.StructureTrait is invalid",
        )
    // Without supported types, the trait list and connectivity map are empty.
    val supportedTypesTrait = SupportedTypesTrait.from(structureData)

    // Every supported trait maps to the same sourceConnectivity value.
    return StructureImpl(
      name = structureTrait.name,
      id = Id(structureData.zza()),
      homeManager = homeManager,
      supportedTraits = supportedTypesTrait?.traits?.map { Id(it) } ?: emptyList(),
      objectData = structureData,
      sourceConnectivityMap =
        supportedTypesTrait?.traits?.associate { Id(it) to supportedTypesTrait.sourceConnectivity } ?: emptyMap(),
    )
  }
}

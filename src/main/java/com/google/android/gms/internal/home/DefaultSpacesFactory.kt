/*
 * Builds a DefaultSpacesImpl from object data, taking its id from zza() and its supported trait
 * ids from SupportedTypesTrait, and maps every one of those traits to the same source
 * connectivity.
 */
package com.google.android.gms.internal.home

import com.google.home.DefaultSpaces
import com.google.home.Id

internal object DefaultSpacesFactory {

  @JvmStatic
  fun create(defaultSpacesData: zzbpj, homeManager: HomeManagerImpl): DefaultSpaces {
    val supportedTraits = SupportedTypesTrait.from(defaultSpacesData)
    // When SupportedTypesTrait.from gives null, no traits are supported and the connectivity map
    // is empty.
    val supportedTraitIds = supportedTraits?.traits?.map { Id(it) } ?: emptyList()
    val sourceConnectivityMap =
        supportedTraits
            ?.traits
            ?.associate { Id(it) to supportedTraits.sourceConnectivity }
            ?: emptyMap()

    return DefaultSpacesImpl(
        Id(defaultSpacesData.zza()),
        homeManager,
        supportedTraitIds,
        defaultSpacesData,
        sourceConnectivityMap,
    )
  }
}

package com.google.android.gms.internal.home

import com.google.home.DefaultSpaces
import com.google.home.Id

internal object DefaultSpacesFactory {

  @JvmStatic
  fun create(defaultSpacesData: ObjectData, homeManager: HomeManagerImpl): DefaultSpaces {
    val supportedTraits = SupportedTypesTrait.from(defaultSpacesData)
    // Missing supported-types data gives no traits and an empty connectivity map instead of
    // failing.
    val supportedTraitIds = supportedTraits?.traitIds?.map { Id(it) } ?: emptyList()
    val sourceConnectivityMap =
        supportedTraits
            ?.connectivityMap
            ?.entries
            ?.associate { (id, mask) -> Id(id) to SourceConnectivityMapper.toSourceConnectivity(mask) }
            ?: emptyMap()

    // The object data's own id becomes the DefaultSpaces id.
    return DefaultSpacesImpl(
        Id(defaultSpacesData.id),
        homeManager,
        supportedTraitIds,
        defaultSpacesData,
        sourceConnectivityMap,
    )
  }
}

package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.home.SourceConnectivity
import com.google.home.Trait
import com.google.home.google.CloudAccountLinking

internal fun createCloudAccountLinking(
  cloudAccountLinkingData: ObjectData,
  homeManager: HomeManagerImpl,
): CloudAccountLinking {
  // A missing SupportedTypesTrait is an invalid argument, not an empty entry map.
  val (entries) =
    SupportedTypesTrait.codec.decode(cloudAccountLinkingData)
      ?: throw HomeException.invalidArgument(
        "For CloudAccountLinking ${cloudAccountLinkingData.id} Found no SupportedTypesTrait."
      )

  val supportedTraitsMetadata =
    entries
      .mapValues {
        Trait.TraitMetadata(
          SourceConnectivity(it.value.connectivity.toConnectivityState(), it.value.locality.toLocalityType())
        )
      }
      .mapKeys { Id(it.key) }

  // The TraitSet is limited to CloudAccountLinking, so a null result means that trait is absent.
  val cloudAccountLinking =
    TraitSet(
        ownerData = cloudAccountLinkingData,
        traitsMetadata = supportedTraitsMetadata,
        homeManager.getStateFlow(),
        setOf(CloudAccountLinking),
      )
      .trait(CloudAccountLinking)
      ?: throw HomeException.invalidArgument(
        "For CloudAccountLinking ${cloudAccountLinkingData.id} Found no CloudAccountLinkingTrait."
      )
  return cloudAccountLinking
}

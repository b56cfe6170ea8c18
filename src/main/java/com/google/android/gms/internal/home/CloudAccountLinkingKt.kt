/*
 * Builds a CloudAccountLinking from one object's data. The supported traits are read first, and
 * each trait id gets metadata carrying the source connectivity; a null traits list gives an empty
 * map. A TraitSet over the data then yields the CloudAccountLinking trait. A missing
 * SupportedTypesTrait or trait throws invalidArgument naming zza().
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.home.Trait
import com.google.home.google.CloudAccountLinking

internal fun createCloudAccountLinking(
  cloudAccountLinkingData: zzbpj,
  homeManager: HomeManagerImpl,
): CloudAccountLinking {
  val supportedTypes =
    SupportedTypesTrait.from(cloudAccountLinkingData)
      ?: throw HomeException.invalidArgument(
        "For CloudAccountLinking ${cloudAccountLinkingData.zza()} Found no SupportedTypesTrait."
      )

  val supportedTraitsMetadata =
    supportedTypes.traits.orEmpty().associate { Id(it) to Trait.TraitMetadata(supportedTypes.sourceConnectivity) }

  val cloudAccountLinking =
    TraitSet(
        objectData = cloudAccountLinkingData,
        metadataMap = supportedTraitsMetadata,
        homeManager.zzf(),
        setOf(CloudAccountLinking),
      )
      .trait(CloudAccountLinking)
      ?: throw HomeException.invalidArgument(
        "For CloudAccountLinking ${cloudAccountLinkingData.zza()} Found no CloudAccountLinkingTrait."
      )
  return cloudAccountLinking
}

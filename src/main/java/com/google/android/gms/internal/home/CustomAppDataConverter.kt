package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.home.SourceConnectivity
import com.google.home.Trait
import com.google.home.google.CustomAppData

/**
 * Converts the given object data into a CustomAppData with its relevant traits.
 */
internal fun toCustomAppData(customAppDataData: zzbpj, homeManager: HomeManagerImpl): CustomAppData {
  // A missing SupportedTypesTrait throws as an invalid argument rather than returning null.
  val supportedTypesTrait =
    SupportedTypesTrait.from(customAppDataData)
      ?: throw HomeException.invalidArgument(
        "For CustomAppData ${customAppDataData.zza()} Found no SupportedTypesTrait."
      )
  // The trait carries the connectivity and locality of the object's source.
  return TraitBuilder.build(
    CustomAppData.factory,
    customAppDataData,
    Trait.TraitMetadata(supportedTypesTrait.sourceConnectivity),
    homeManager.zzf(),
  ) ?: throw HomeException.invalidArgument(
      "For CustomAppData ${customAppDataData.zza()} Found no CustomAppDataTrait."
    )
}

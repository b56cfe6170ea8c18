/*
 * Turns raw certificate data into a MatterCertificateImpl with an id, supported trait ids and
 * per-trait connectivity.
 */
package com.google.android.gms.internal.home

import com.google.home.HasMatterCertificates
import com.google.home.Id
import com.google.home.MatterCertificates
import com.google.home.Trait

internal fun toMatterCertificates(
    matterCertificateData: zzbpj,
    homeManager: HomeManagerImpl,
): MatterCertificates {
  val traitInfo =
      SupportedTypesTrait.from(matterCertificateData)

  val id = Id(matterCertificateData.zza())
  // Null trait info gives empty results; otherwise every trait shares the one connectivity value
  // of the trait info.
  val supportedTraits: List<Id> =
      traitInfo?.traits?.map { Id(it) }.orEmpty()
  // Per-trait connectivity keyed by trait id.
  val sourceConnectivity =
      traitInfo
          ?.traits
          ?.map { Id(it) to traitInfo.sourceConnectivity }
          ?.toMap()
          .orEmpty()

  return MatterCertificateImpl(
      id,
      homeManager,
      supportedTraits,
      matterCertificateData,
      sourceConnectivity,
  )
}

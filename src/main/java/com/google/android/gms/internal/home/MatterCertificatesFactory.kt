package com.google.android.gms.internal.home

import com.google.home.HasMatterCertificates
import com.google.home.Id
import com.google.home.MatterCertificates
import com.google.home.Trait

fun toMatterCertificates(
    matterCertificateData: TraitId,
    homeManager: HomeManagerImpl,
): MatterCertificates {
  // A null parse result gives empty trait and connectivity collections instead of an error.
  val traitInfo =
      SupportedTypesTrait.parser.parse(matterCertificateData) as SupportedTypesTrait?

  val id: Id<HasMatterCertificates> = Id(matterCertificateData.id)
  val supportedTraits: List<Id<Trait>> =
      traitInfo?.supportedTypes?.map { Id<Trait>(it) }.orEmpty()
  // Per-trait connectivity keyed by trait id.
  val sourceConnectivity =
      traitInfo
          ?.certificates
          ?.map { (id, connectivity) ->
            Id<Trait>(id) to connectivity.toSourceConnectivity()
          }
          ?.toMap()
          .orEmpty()

  // In the connectivity map, a trait id listed twice keeps its last entry, since toMap overwrites
  // earlier keys.
  return MatterCertificatesImpl(
      id,
      homeManager,
      supportedTraits,
      matterCertificateData,
      sourceConnectivity,
  )
}

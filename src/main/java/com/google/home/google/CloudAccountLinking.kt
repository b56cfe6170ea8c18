package com.google.home.google

import com.google.home.EmptyPartsProvider
import com.google.home.EntityTypeFactory
import com.google.home.HomeEntityType
import com.google.home.HomeException
import com.google.home.HomeManager
import com.google.home.Id
import com.google.home.InternalEntityTypeFactory
import com.google.home.PartsProvider
import com.google.home.TraitFactory
import com.google.home.TraitProvider
import com.google.android.gms.internal.home.zzbpj

/** The platform's link of the home to a cloud account. */
class CloudAccountLinking private constructor(override val id: Id, traitProvider: TraitProvider) :
  HomeEntityType, TraitProvider by traitProvider, PartsProvider by EmptyPartsProvider {
  override val factory: EntityTypeFactory<CloudAccountLinking>
    get() = Companion

  /** Asks the cloud to sync the linked account's devices again. */
  suspend fun triggerSyncDevices(): Unit =
    throw HomeException.unimplemented("Cloud account sync of $id is not offered by the interaction service")

  companion object : EntityTypeFactory<CloudAccountLinking>(Factory)

  private object Factory : InternalEntityTypeFactory<CloudAccountLinking> {
    override val typeId: Id = Id("home.internal.types.CloudAccountLink")
    override val traits: List<TraitFactory<*>> = emptyList()
    override val isUtilityType: Boolean = false

    override fun create(
      objectData: zzbpj,
      traitProvider: TraitProvider,
      partsProvider: PartsProvider,
      homeManager: HomeManager,
    ): CloudAccountLinking = CloudAccountLinking(Id(objectData.zza()), traitProvider)
  }
}

package com.google.android.gms.internal.home

import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.TraitProvider
import com.google.home.google.PlatformTraitFactory
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * The traits of one object as read: each built by its factory from the value the object carries,
 * with a client that sends the trait's commands and writes to that object.
 */
class zzaes(
  private val objectData: zzbpj,
  private val clients: StateFlow<InteractionClient?>,
  private val traitFactories: Set<TraitFactory<*>>,
) : TraitProvider {
  fun zza(): zzbpj = objectData

  override fun <T : Trait> trait(traitFactory: TraitFactory<T>): T? {
    val traitId = traitFactory.factory.traitId
    val value = objectData.zzb()[traitId] ?: return null
    val client = clients.value ?: return null
    // The source connectivity is the object's, as its SupportedTypesTrait gives it.
    val metadata = Trait.TraitMetadata(SupportedTypesTrait.from(objectData)?.sourceConnectivity)
    // Platform traits carry their proto message, Base64-encoded.
    (traitFactory.factory as? PlatformTraitFactory<T>)?.let {
      return it.create(metadata, ObjectInteractionClient(Id(objectData.zza()), traitId, client), Base64Codec.decode(value.value()))
    }
    val factory = traitFactory.factory as? MatterTraitFactory<T> ?: return null
    return factory.createTrait(
      metadata,
      MatterObjectClient(Id(objectData.zza()), traitId, client),
      SerializationCodecFactory.createReader(value),
    )
  }

  override fun traits(): Set<Trait> = traitFactories.mapNotNullTo(mutableSetOf()) { trait(it) }
}

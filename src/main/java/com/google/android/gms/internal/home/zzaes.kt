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
  /** Each trait's metadata (its source's connectivity), by trait id. */
  private val traitsMetadata: Map<Id, Trait.TraitMetadata> = emptyMap(),
) : TraitProvider {
  constructor(
    ownerData: zzbpj,
    traitsMetadata: Map<Id, Trait.TraitMetadata>,
    clients: StateFlow<InteractionClient?>,
    traitFactories: Set<TraitFactory<*>>,
  ) : this(ownerData, clients, traitFactories, traitsMetadata)

  fun zza(): zzbpj = objectData

  override fun <T : Trait> trait(traitFactory: TraitFactory<T>): T? =
    // The source connectivity is the object's, as its SupportedTypesTrait gives it, unless the trait's own metadata is given.
    TraitBuilder.build(
      traitFactory.factory,
      objectData,
      traitsMetadata[Id(traitFactory.factory.traitId)] ?: Trait.TraitMetadata(SupportedTypesTrait.from(objectData)?.sourceConnectivity),
      clients,
    )

  override fun traits(): Set<Trait> = traitFactories.mapNotNullTo(mutableSetOf()) { trait(it) }
}

package com.google.android.gms.internal.home

import com.google.home.DeviceType
import com.google.home.Event
import com.google.home.EventImportance
import com.google.home.Id
import com.google.home.InternalDeviceTypeFactory
import com.google.home.InternalEventFactory
import com.google.home.InternalTraitFactory
import com.google.home.google.PlatformTraitFactory
import com.google.home.Trait
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTraitFactory
import com.google.nest.platform.mesh.interaction.MeshEvent
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import kotlinx.coroutines.flow.StateFlow

/** Builds the traits of an object from the values it carries. */
internal object TraitBuilder {
  /**
   * The trait of [factory] from [objectData] with [metadata], its commands and writes sent to that
   * object through the current client; null when the object carries no value for it or there is no
   * client.
   */
  fun <T : Trait> build(
    factory: InternalTraitFactory<T>,
    objectData: zzbpj,
    metadata: Trait.TraitMetadata,
    clients: StateFlow<InteractionClient?>,
  ): T? {
    val traitId = factory.traitId
    val value = objectData.zzb()[traitId] ?: return null
    val client = clients.value ?: return null
    // Platform traits carry their proto message, Base64-encoded.
    (factory as? PlatformTraitFactory<T>)?.let {
      return it.create(metadata, ObjectInteractionClient(Id(objectData.zza()), traitId, client), Base64Codec.decode(value.value()))
    }
    val matterFactory = factory as? MatterTraitFactory<T> ?: return null
    return matterFactory.createTrait(
      metadata,
      MatterObjectClient(Id(objectData.zza()), traitId, client),
      SerializationCodecFactory.createReader(value),
    )
  }

  /** Whether [traitId] is one of the platform's own traits, which no device type exposes. */
  fun isInternalTrait(traitId: String): Boolean = traitId.startsWith("home.internal.traits.")

  /**
   * The device type of [factory] over [objectData]'s traits, each with its entry of [metadataMap],
   * its metadata from [metadataBuilder], its events from the home's event controller and its
   * parts from [parts]; null for a factory of another kind.
   */
  fun createDeviceType(
    factory: InternalDeviceTypeFactory<*>,
    objectData: zzbpj,
    metadataMap: Map<Id, Trait.TraitMetadata>,
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    homeManager: HomeManagerImpl,
    parts: DeviceParts,
  ): DeviceType? {
    val typeFactory = factory as? MatterDeviceTypeFactory ?: return null
    return typeFactory.createType(
      metadataBuilder,
      ObjectTraitProvider(objectData, metadataMap, homeManager.zzf(), typeFactory.traits.toSet()),
      ComponentEvents(objectData, homeManager.homeEventController(), homeManager.zzg()),
      parts,
    )
  }

  /**
   * The SDK event that [factory] builds from [event]'s payload; null for a factory of another kind
   * (the platform's event factory is not in the build).
   */
  @JvmStatic
  fun createEvent(factory: InternalEventFactory<*>, event: MeshEvent): Event? {
    val entry = event.entry
    val importance = EventImportance.entries.firstOrNull { it.name == entry.severity.name } ?: EventImportance.UNRECOGNIZED
    return (factory as? MatterEventFactory<*, *>)?.createEvent(entry.timeMillis, importance, entry.sequence, entry.payload)
  }
}

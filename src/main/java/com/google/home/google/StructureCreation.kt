package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi

/** The platform trait of the object that creates the user's structures. */
@OptIn(HomeExperimentalGenericApi::class)
class StructureCreation private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  @Suppress("UNUSED_PARAMETER") attributes: StructureCreationTrait.Attributes,
) : PlatformTrait(metadata, client) {
  override val factory: TraitFactory<StructureCreation> = Companion

  /** Creates a structure named [name]; the id of its object, empty when the platform gives none. */
  suspend fun createStructure(name: String): String? =
    sendCommand(
      StructureCreationTrait.CreateStructure.commandId,
      StructureCreationTrait.CreateStructure.RequestPayload(name),
      StructureCreationTrait.CreateStructure.ResponseParser(),
    ).ifEmpty { null }

  /** Deletes the structure whose object id is [structureObjectId]. */
  suspend fun deleteStructure(structureObjectId: String) =
    sendCommand(
      StructureCreationTrait.DeleteStructure.commandId,
      StructureCreationTrait.DeleteStructure.RequestPayload(structureObjectId),
    )

  companion object : TraitFactory<StructureCreation>(
    PlatformTraitFactory(
      StructureCreationTrait.ID,
      StructureCreationTrait.Attributes.Companion,
      mapOf(),
      ::StructureCreation,
      mapOf(),
      mapOf(
        StructureCreationTrait.CreateStructure.commandName to StructureCreationTrait.CreateStructure,
        StructureCreationTrait.DeleteStructure.commandName to StructureCreationTrait.DeleteStructure,
      ),
    )
  )
}

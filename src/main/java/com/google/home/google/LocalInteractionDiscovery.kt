/*
 * Exposes a structure's discovery object as a platform trait. Attribute reads are forwarded to the
 * attributes object passed in. initializeDiscovery is its one command: it is sent through
 * PlatformTrait's sendCommand with the id and payload that LocalInteractionDiscoveryTrait defines.
 * For example, listOf(Compression) is sent as field 1 holding [1].
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi

/** The platform trait of a structure's discovery object: the structure's automation candidates. */
@OptIn(HomeExperimentalGenericApi::class)
class LocalInteractionDiscovery private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  attributes: LocalInteractionDiscoveryTrait.Attributes,
) : PlatformTrait(metadata, client), LocalInteractionDiscoveryTrait.Attributes by attributes {
  override val factory: TraitFactory<LocalInteractionDiscovery> = Companion

  /** Starts the discovery of the structure's candidates with [features]. */
  suspend fun initializeDiscovery(features: List<LocalInteractionDiscoveryTrait.Feature>): Unit =
    sendCommand(
      LocalInteractionDiscoveryTrait.InitializeDiscoveryCommand.commandId,
      LocalInteractionDiscoveryTrait.InitializeDiscoveryCommand.RequestPayload(features),
    )

  /**
   * The last map is keyed by commandId, so the id ID + "." + "InitializeDiscoveryCommand" maps to
   * the same command object that initializeDiscovery uses.
   */
  companion object : TraitFactory<LocalInteractionDiscovery>(
    PlatformTraitFactory(
      LocalInteractionDiscoveryTrait.ID,
      LocalInteractionDiscoveryTrait.Attributes,
      mapOf(),
      ::LocalInteractionDiscovery,
      mapOf(),
      listOf(LocalInteractionDiscoveryTrait.InitializeDiscoveryCommand).associateBy { it.commandId },
    )
  )
}

/*
 * A stateless singleton that acts as a three-argument function, letting callers use it wherever a
 * builder of ApplicationLauncherImpl instances is expected.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Builds an [ApplicationLauncherImpl] from its trait metadata, client and attributes. */
internal object ApplicationLauncherImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, ApplicationLauncherTrait.Attributes) ->
    ApplicationLauncherImpl {

  /**
   * Hands its three arguments unchanged and in order to the constructor, so every call creates a
   * fresh instance with no checks.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ApplicationLauncherTrait.Attributes,
  ): ApplicationLauncherImpl = ApplicationLauncherImpl(metadata, client, attributes)
}

/*
 * Creates a ConfigurationDoneImpl from trait metadata, a MatterTraitClient and
 * ConfigurationDoneTrait attributes; being a function-typed singleton, it forwards all three
 * unchanged, in order, to the constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ConfigurationDoneImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, ConfigurationDoneTrait.Attributes) -> ConfigurationDoneImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ConfigurationDoneTrait.Attributes,
  ): ConfigurationDoneImpl = ConfigurationDoneImpl(metadata, client, attributes)
}

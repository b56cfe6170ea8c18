/*
 * Turns the LocalizationConfigurationImpl constructor into a function object that takes metadata,
 * a trait client and attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object LocalizationConfigurationImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    LocalizationConfigurationTrait.Attributes,
  ) -> LocalizationConfigurationImpl {
  /**
   * Each call constructs a fresh instance. The arguments are forwarded in the same order they
   * arrive.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: LocalizationConfigurationTrait.Attributes,
  ): LocalizationConfigurationImpl = LocalizationConfigurationImpl(metadata, client, attributes)
}

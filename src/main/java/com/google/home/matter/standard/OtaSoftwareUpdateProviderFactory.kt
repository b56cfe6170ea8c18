/*
 * Creates an OtaSoftwareUpdateProviderImpl from trait metadata, a Matter trait client and its
 * attributes. All three go unchanged to the constructor, and the object can be passed as a
 * function value.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object OtaSoftwareUpdateProviderFactory :
  (
    Trait.TraitMetadata, MatterTraitClient, OtaSoftwareUpdateProviderTrait.Attributes
  ) -> OtaSoftwareUpdateProviderImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: OtaSoftwareUpdateProviderTrait.Attributes,
  ) = OtaSoftwareUpdateProviderImpl(metadata, client, attributes)
}

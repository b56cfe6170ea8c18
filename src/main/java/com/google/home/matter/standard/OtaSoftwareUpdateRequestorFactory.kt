/*
 * Creates an OtaSoftwareUpdateRequestorImpl from trait metadata, a Matter trait client and its
 * attributes. All three go unchanged to the constructor, and the object can be passed as a
 * function value.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object OtaSoftwareUpdateRequestorFactory :
  (
    Trait.TraitMetadata, MatterTraitClient, OtaSoftwareUpdateRequestorTrait.Attributes
  ) -> OtaSoftwareUpdateRequestorImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: OtaSoftwareUpdateRequestorTrait.Attributes,
  ) = OtaSoftwareUpdateRequestorImpl(metadata, client, attributes)
}

/*
 * Constructs an AccountLoginImpl from trait metadata, a Matter trait client and attributes,
 * passing all three through unchanged, and is exposed as a plain function value.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object AccountLoginImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, AccountLoginTrait.Attributes) -> AccountLoginImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    matterTraitClient: MatterTraitClient,
    attributes: AccountLoginTrait.Attributes,
  ): AccountLoginImpl = AccountLoginImpl(metadata, matterTraitClient, attributes)
}

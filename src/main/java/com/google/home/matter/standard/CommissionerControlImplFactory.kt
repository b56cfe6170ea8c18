/*
 * Singleton function object that builds a CommissionerControlImpl from metadata, a Matter trait
 * client and attributes, passing each one through unchanged.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object CommissionerControlImplFactory :
  (
    Trait.TraitMetadata, MatterTraitClient, CommissionerControlTrait.Attributes,
  ) -> CommissionerControlImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CommissionerControlTrait.Attributes,
  ) = CommissionerControlImpl(metadata, client, attributes)
}

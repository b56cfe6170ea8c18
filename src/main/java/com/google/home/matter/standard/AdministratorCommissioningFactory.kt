/*
 * Exposes the AdministratorCommissioningImpl constructor as a Function3 object, so generic code
 * can build the implementation without naming its class.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Generated factory for AdministratorCommissioning. */
internal object AdministratorCommissioningFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    AdministratorCommissioningTrait.Attributes,
    AdministratorCommissioningImpl,
  > {
  /**
   * Forwards metadata, client and attributes unchanged and creates a new instance on each call.
   */
  override fun invoke(
    trait: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: AdministratorCommissioningTrait.Attributes,
  ) = AdministratorCommissioningImpl(trait, client, attributes)
}

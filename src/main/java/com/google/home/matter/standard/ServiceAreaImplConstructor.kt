/*
 * Creates a ServiceAreaImpl from trait metadata, a MatterTraitClient and
 * ServiceAreaTrait.Attributes, passing all three straight to its constructor.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ServiceAreaImplConstructor :
  (Trait.TraitMetadata, MatterTraitClient, ServiceAreaTrait.Attributes) -> ServiceAreaImpl {
  override fun invoke(p1: Trait.TraitMetadata, p2: MatterTraitClient, p3: ServiceAreaTrait.Attributes):
    ServiceAreaImpl {
    return ServiceAreaImpl(p1, p2, p3)
  }
}

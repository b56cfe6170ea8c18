/*
 * Turns metadata, a Matter trait client and attributes into a SimplifiedThermostatImpl through one
 * invoke call.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [SimplifiedThermostatImpl] from trait metadata, a client and attributes. */
internal object SimplifiedThermostatImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    SimplifiedThermostatTrait.Attributes,
  ) -> SimplifiedThermostatImpl {
  /**
   * The expression body forwards all three arguments unchanged to the constructor.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: SimplifiedThermostatTrait.Attributes,
  ) = SimplifiedThermostatImpl(metadata, client, attributes)
}

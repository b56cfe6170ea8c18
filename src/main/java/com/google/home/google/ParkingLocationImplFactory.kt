/*
 * Creates ParkingLocationImpl from trait metadata, a Matter trait client and ParkingLocationTrait
 * attributes, as a stateless singleton usable wherever a matching three-argument function is
 * expected.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ParkingLocationImplFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    ParkingLocationTrait.Attributes,
    ParkingLocationImpl,
  > {
  override operator fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: ParkingLocationTrait.Attributes,
  ): ParkingLocationImpl = ParkingLocationImpl(traitMetadata, traitClient, attributes)
}

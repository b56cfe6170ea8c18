/*
 * Object form of the ElectricalPowerMeasurementImpl constructor, typed as a function from
 * metadata, Matter trait client and attributes to the implementation.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructor reference that creates an [ElectricalPowerMeasurementImpl]. */
internal object ElectricalPowerMeasurementImplFactory :
    (Trait.TraitMetadata, MatterTraitClient, ElectricalPowerMeasurementTrait.Attributes) ->
        ElectricalPowerMeasurementImpl {
  /**
   * Forwards all three arguments unchanged and in their declared order.
   */
  override operator fun invoke(
      localMetadata: Trait.TraitMetadata,
      remoteClient: MatterTraitClient,
      localAttributes: ElectricalPowerMeasurementTrait.Attributes,
  ): ElectricalPowerMeasurementImpl =
      ElectricalPowerMeasurementImpl(localMetadata, remoteClient, localAttributes)
}

/*
 * Turns trait metadata, a MatterTraitClient and cached HepaFilterMonitoringTrait attributes into a
 * HepaFilterMonitoringImpl by passing all three, in order, straight to its constructor.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object HepaFilterMonitoringImplFactory : (Trait.TraitMetadata, MatterTraitClient,
    HepaFilterMonitoringTrait.Attributes) -> HepaFilterMonitoringImpl {
  override fun invoke(
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      cachedData: HepaFilterMonitoringTrait.Attributes
  ): HepaFilterMonitoringImpl {
    return HepaFilterMonitoringImpl(metadata, client, cachedData)
  }
}

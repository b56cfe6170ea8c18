/*
 * Creates a ConsumesIntelligenceEventsImpl from trait metadata, a MatterTraitClient and
 * ConsumesIntelligenceEventsTrait attributes; the singleton can be passed wherever that
 * three-argument function type is expected, and forwards its arguments unchanged.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ConsumesIntelligenceEventsImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, ConsumesIntelligenceEventsTrait.Attributes) -> ConsumesIntelligenceEventsImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ConsumesIntelligenceEventsTrait.Attributes,
  ): ConsumesIntelligenceEventsImpl = ConsumesIntelligenceEventsImpl(metadata, client, attributes)
}

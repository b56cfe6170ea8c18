/*
 * Adapts the PushAvStreamTransportImpl constructor into a three-argument function, passing
 * metadata, the device client and attributes straight through.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object PushAvStreamTransportImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, PushAvStreamTransportTrait.Attributes) ->
    PushAvStreamTransportImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    deviceAccessor: MatterTraitClient,
    attributes: PushAvStreamTransportTrait.Attributes,
  ): PushAvStreamTransportImpl = PushAvStreamTransportImpl(metadata, deviceAccessor, attributes)
}

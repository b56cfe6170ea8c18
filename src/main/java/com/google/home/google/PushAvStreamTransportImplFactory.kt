/*
 * Produces PushAvStreamTransportImpl instances as a stateless singleton typed as Function3, so it
 * can be passed anywhere a function of metadata, trait client and attributes is needed.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object PushAvStreamTransportImplFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    PushAvStreamTransportTrait.Attributes,
    PushAvStreamTransportImpl,
  > {
  /**
   * The three arguments are forwarded unchanged and in order.
   */
  override operator fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: PushAvStreamTransportTrait.Attributes,
  ): PushAvStreamTransportImpl =
    PushAvStreamTransportImpl(traitMetadata, traitClient, attributes)
}

package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/**
 * Creates instances of TimeSynchronizationImpl.
 *
 * For internal use only.
 */
internal object TimeSynchronizationFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    TimeSynchronizationTrait.Attributes,
  ) -> TimeSynchronizationImpl {
  /**
   * Creates an instance of TimeSynchronizationImpl.
   *
   * @param metadata the trait metadata
   * @param client the Matter trait client
   * @param attributes the trait attributes
   */
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: TimeSynchronizationTrait.Attributes,
  ): TimeSynchronizationImpl {
    // Passes the arguments through unchanged, so this object can stand in for the
    // TimeSynchronizationImpl constructor as a function value.
    return TimeSynchronizationImpl(metadata, client, attributes)
  }
}

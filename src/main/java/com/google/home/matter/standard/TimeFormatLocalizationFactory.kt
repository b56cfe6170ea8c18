package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/**
 * Creates instances of TimeFormatLocalizationImpl.
 *
 * For internal use only.
 */
internal object TimeFormatLocalizationFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    TimeFormatLocalizationTrait.Attributes,
  ) -> TimeFormatLocalizationImpl {
  /**
   * Creates an instance of TimeFormatLocalizationImpl.
   *
   * @param metadata the trait metadata
   * @param client the Matter trait client
   * @param attributes the trait attributes
   */
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: TimeFormatLocalizationTrait.Attributes,
  ): TimeFormatLocalizationImpl {
    // Passes the arguments through unchanged, so this object can stand in for the
    // TimeFormatLocalizationImpl constructor as a function value.
    return TimeFormatLocalizationImpl(metadata, client, attributes)
  }
}

/*
 * Exposes the OvenModeImpl constructor as a function value that takes metadata, a client and
 * attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Internal factory for [OvenModeImpl]. */
internal object OvenModeImplFactory {
  val instance:
    (
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      attributes: OvenModeTrait.Attributes,
    ) -> OvenModeImpl =
    ::OvenModeImpl
}

/*
 * Holds, as a function value, a builder for CameraEventStreamImpl that passes trait metadata,
 * Matter client and attributes straight into the constructor in that order.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object CameraEventStreamImplFactory {
  val instance = { traitMetadata: Trait.TraitMetadata,
                   matterClient: MatterTraitClient,
                   attributes: CameraEventStreamTrait.Attributes ->
    CameraEventStreamImpl(traitMetadata, matterClient, attributes)
  }
}

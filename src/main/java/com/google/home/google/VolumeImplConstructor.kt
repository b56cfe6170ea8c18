/*
 * Singleton function object that builds a VolumeImpl from trait metadata, a Matter trait client
 * and volume attributes.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory to create instances of [VolumeImpl]. */
internal object VolumeImplConstructor :
  (Trait.TraitMetadata, MatterTraitClient, VolumeTrait.Attributes) -> VolumeImpl {
  /**
   * Forwards the three arguments to the constructor in order, without checks.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: VolumeTrait.Attributes,
  ): VolumeImpl = VolumeImpl(metadata, client, attributes)
}

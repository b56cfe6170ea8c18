/*
 * Singleton function object that builds a ZoneManagementImpl from trait metadata, a Matter trait
 * client and zone management attributes.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory to create instances of [ZoneManagementImpl]. */
internal object ZoneManagementImplConstructor :
  (Trait.TraitMetadata, MatterTraitClient, ZoneManagementTrait.Attributes) -> ZoneManagementImpl {
  /**
   * Forwards the three arguments to the constructor in order, adding no checks of its own.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ZoneManagementTrait.Attributes,
  ): ZoneManagementImpl = ZoneManagementImpl(metadata, client, attributes)
}

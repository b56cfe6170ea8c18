/*
 * Singleton function object that builds a ThreadNetworkManagementImpl from trait metadata, a
 * Matter trait client and the trait's attributes, letting construction be passed around as a plain
 * three-argument function.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory to create instances of [ThreadNetworkManagement]. */
internal object ThreadNetworkManagementImplConstructor :
  (Trait.TraitMetadata, MatterTraitClient, ThreadNetworkManagementTrait.Attributes) ->
    ThreadNetworkManagementImpl {
  /**
   * Forwards the three arguments to the constructor in order and adds no checks of its own.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ThreadNetworkManagementTrait.Attributes,
  ): ThreadNetworkManagementImpl = ThreadNetworkManagementImpl(metadata, client, attributes)
}

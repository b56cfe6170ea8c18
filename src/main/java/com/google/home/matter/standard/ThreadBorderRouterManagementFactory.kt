package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/**
 * Creates instances of ThreadBorderRouterManagementImpl.
 *
 * For internal use only.
 */
internal object ThreadBorderRouterManagementFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    ThreadBorderRouterManagementTrait.Attributes,
  ) -> ThreadBorderRouterManagementImpl {
  /**
   * Creates an instance of ThreadBorderRouterManagementImpl.
   *
   * @param metadata the trait metadata
   * @param client the Matter trait client
   * @param attributes the trait attributes
   */
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ThreadBorderRouterManagementTrait.Attributes,
  ): ThreadBorderRouterManagementImpl {
    // Passes the arguments through unchanged, so this object can stand in for the
    // ThreadBorderRouterManagementImpl constructor as a function value.
    return ThreadBorderRouterManagementImpl(metadata, client, attributes)
  }
}

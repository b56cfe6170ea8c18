package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/**
 * Creates instances of ThreadNetworkDirectoryImpl.
 *
 * For internal use only.
 */
internal object ThreadNetworkDirectoryFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    ThreadNetworkDirectoryTrait.Attributes,
  ) -> ThreadNetworkDirectoryImpl {
  /**
   * Creates an instance of ThreadNetworkDirectoryImpl.
   *
   * @param metadata the trait metadata
   * @param client the Matter trait client
   * @param attributes the trait attributes
   */
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ThreadNetworkDirectoryTrait.Attributes,
  ): ThreadNetworkDirectoryImpl {
    // Passes the arguments through unchanged, so this object can stand in for the
    // ThreadNetworkDirectoryImpl constructor as a function value.
    return ThreadNetworkDirectoryImpl(metadata, client, attributes)
  }
}

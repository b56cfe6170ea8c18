/*
 * Creates a LaundryDryerControlsImpl from trait metadata, a MatterTraitClient and cached
 * LaundryDryerControlsTrait attributes. As a singleton function object, it keeps no state between
 * calls.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object LaundryDryerControlsImplFactory : (Trait.TraitMetadata, MatterTraitClient,
    LaundryDryerControlsTrait.Attributes) -> LaundryDryerControlsImpl {
  override fun invoke(
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      cachedData: LaundryDryerControlsTrait.Attributes
  ): LaundryDryerControlsImpl {
    return LaundryDryerControlsImpl(metadata, client, cachedData)
  }
}

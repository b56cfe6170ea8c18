package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.standard.WaterHeaterModeTrait.Attributes

/**
 * A trait factory for creating [ WaterHeaterModeImpl ] instances.
 *
 * This function is used to create instances of [ WaterHeaterModeImpl ] based on the provided trait
 * metadata and client.
 */
internal object WaterHeaterModeImplFactory :
  (TraitMetadata, MatterTraitClient, Attributes) -> WaterHeaterModeImpl {
  /**
   * Each call builds a fresh impl from the given metadata, client and attributes; nothing is
   * cached between calls.
   */
  override fun invoke(
    traitMetadata: TraitMetadata,
    client: MatterTraitClient,
    data: Attributes,
  ): WaterHeaterModeImpl = WaterHeaterModeImpl(traitMetadata, client, data)
}

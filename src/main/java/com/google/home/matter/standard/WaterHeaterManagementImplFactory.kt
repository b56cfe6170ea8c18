package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.standard.WaterHeaterManagementTrait.Attributes

/**
 * A trait factory for creating [ WaterHeaterManagementImpl ] instances.
 *
 * This function is used to create instances of [ WaterHeaterManagementImpl ] based on the provided
 * trait metadata and client.
 */
internal object WaterHeaterManagementImplFactory :
  (TraitMetadata, MatterTraitClient, Attributes) -> WaterHeaterManagementImpl {
  /**
   * Each call builds a fresh impl bound to exactly the metadata, client and attributes passed in;
   * nothing is cached.
   */
  override fun invoke(
    traitMetadata: TraitMetadata,
    client: MatterTraitClient,
    data: Attributes,
  ): WaterHeaterManagementImpl = WaterHeaterManagementImpl(traitMetadata, client, data)
}

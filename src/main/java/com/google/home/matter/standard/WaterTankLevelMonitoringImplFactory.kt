package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.standard.WaterTankLevelMonitoringTrait.Attributes

/**
 * A trait factory for creating [ WaterTankLevelMonitoringImpl ] instances.
 *
 * This function is used to create instances of [ WaterTankLevelMonitoringImpl ] based on the
 * provided trait metadata and client.
 */
internal object WaterTankLevelMonitoringImplFactory :
  (TraitMetadata, MatterTraitClient, Attributes) -> WaterTankLevelMonitoringImpl {
  /**
   * Each call builds a fresh impl bound to exactly the metadata, client and attributes passed in;
   * no instance is cached or shared.
   */
  override fun invoke(
    traitMetadata: TraitMetadata,
    client: MatterTraitClient,
    data: Attributes,
  ): WaterTankLevelMonitoringImpl = WaterTankLevelMonitoringImpl(traitMetadata, client, data)
}

package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.standard.WebRtcTransportProviderTrait.Attributes

/**
 * A trait factory for creating [ WebRtcTransportProviderImpl ] instances.
 *
 * This function is used to create instances of [ WebRtcTransportProviderImpl ] based on the provided
 * trait metadata and client.
 */
internal object WebRtcTransportProviderImplFactory :
  (TraitMetadata, MatterTraitClient, Attributes) -> WebRtcTransportProviderImpl {
  /**
   * Each call builds a fresh impl bound to exactly the metadata, client and attributes passed in;
   * no instance is cached or shared.
   */
  override fun invoke(
    traitMetadata: TraitMetadata,
    client: MatterTraitClient,
    data: Attributes,
  ): WebRtcTransportProviderImpl = WebRtcTransportProviderImpl(traitMetadata, client, data)
}

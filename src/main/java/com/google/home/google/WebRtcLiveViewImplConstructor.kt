/*
 * Singleton function object that returns a WebRtcLiveViewImpl built from trait metadata, a Matter
 * trait client and live view attributes.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory to create instances of [WebRtcLiveView]. */
internal object WebRtcLiveViewImplConstructor :
  (Trait.TraitMetadata, MatterTraitClient, WebRtcLiveViewTrait.Attributes) -> WebRtcLiveViewImpl {
  /**
   * Forwards the three arguments to the constructor in order, adding no checks of its own.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: WebRtcLiveViewTrait.Attributes,
  ): WebRtcLiveViewImpl = WebRtcLiveViewImpl(metadata, client, attributes)
}

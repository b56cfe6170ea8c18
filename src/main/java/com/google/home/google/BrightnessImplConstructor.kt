/*
 * Singleton function object that builds a BrightnessImpl by passing trait metadata, a Matter trait
 * client and attributes straight to its constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

private object BrightnessImplConstructor :
    (Trait.TraitMetadata, MatterTraitClient, BrightnessTrait.Attributes) -> BrightnessImpl {
    override fun invoke(
        metadata: Trait.TraitMetadata,
        client: MatterTraitClient,
        attributes: BrightnessTrait.Attributes,
    ): BrightnessImpl {
        return BrightnessImpl(metadata, client, attributes)
    }
}

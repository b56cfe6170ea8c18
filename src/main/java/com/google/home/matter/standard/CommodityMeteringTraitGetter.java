/*
 * Lazily resolves the commodity metering trait: each invoke asks the stored TraitProvider for the
 * trait keyed by the CommodityMetering companion and returns it cast to that type.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class CommodityMeteringTraitGetter implements Function0 {
    private final TraitProvider provider;

    public CommodityMeteringTraitGetter(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override
    public final Object invoke() {
        CommodityMetering.Companion companion = CommodityMetering.Companion;
        // If the provider returns an object of another type, the cast throws ClassCastException; a
        // null result passes through the cast unchanged.
        return (CommodityMetering) this.provider.trait(companion);
    }
}

/*
 * Lazily resolves the commodity price trait: each invoke asks the stored TraitProvider for the
 * trait keyed by the CommodityPrice companion and returns it cast to that type.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class CommodityPriceTraitGetter implements Function0 {
    private final TraitProvider provider;

    public CommodityPriceTraitGetter(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override
    public final Object invoke() {
        CommodityPrice.Companion companion = CommodityPrice.Companion;
        // If the provider returns an object of another type, the cast throws ClassCastException; a
        // null result passes through unchanged.
        return (CommodityPrice) this.provider.trait(companion);
    }
}

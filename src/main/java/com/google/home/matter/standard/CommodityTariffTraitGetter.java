/*
 * Lazily resolves the commodity tariff trait: each invoke asks the stored TraitProvider for the
 * trait keyed by the CommodityTariff companion and returns it cast to that type.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class CommodityTariffTraitGetter implements Function0 {
    private final TraitProvider provider;

    public CommodityTariffTraitGetter(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override
    public final Object invoke() {
        CommodityTariff.Companion companion = CommodityTariff.Companion;
        // If the provider returns an object of another type, the cast throws ClassCastException; a
        // null result passes through unchanged.
        return (CommodityTariff) this.provider.trait(companion);
    }
}

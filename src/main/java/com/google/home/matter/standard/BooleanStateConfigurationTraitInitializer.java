package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the BooleanStateConfiguration trait: each invoke asks the TraitProvider fixed at
 * construction for the trait keyed by BooleanStateConfiguration.Companion and returns the result
 * unchanged, with no caching.
 */
final class BooleanStateConfigurationTraitInitializer
implements Function0<BooleanStateConfiguration> {
    private final TraitProvider traitProvider;

    public BooleanStateConfigurationTraitInitializer(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final BooleanStateConfiguration invoke() {
        BooleanStateConfiguration.Companion bc = BooleanStateConfiguration.Companion;
        return traitProvider.trait(bc);
    }
}

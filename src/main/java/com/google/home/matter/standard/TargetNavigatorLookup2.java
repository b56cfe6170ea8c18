package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the TargetNavigator trait: each invoke asks the TraitProvider held since
 * construction for the trait keyed by TargetNavigator.Companion and returns the result unchanged,
 * with no caching.
 */
final class TargetNavigatorLookup2
implements Function0 {
    private final TraitProvider traitProvider;

    public TargetNavigatorLookup2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        TargetNavigator.Companion c = TargetNavigator.Companion;
        return traitProvider.trait(c);
    }
}

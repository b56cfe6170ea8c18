/*
 * Defers fetching the BooleanState trait: each invoke asks the TraitProvider held since
 * construction for the trait keyed by BooleanState.Companion and returns that result unchanged.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class BooleanStateTraitInitializer
implements Function0<BooleanState> {
    private final TraitProvider traitProvider;

    public BooleanStateTraitInitializer(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final BooleanState invoke() {
        BooleanState.Companion bc = BooleanState.Companion;
        return traitProvider.trait(bc);
    }
}

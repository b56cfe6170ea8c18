/*
 * Returns the BooleanState trait each time it is invoked by asking the TraitProvider held since
 * construction, using BooleanState.Companion as the key.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class BooleanStateTraitResolver implements Function0<BooleanState> {
    private final TraitProvider traitProvider;

    public BooleanStateTraitResolver(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final BooleanState invoke() {
        return (BooleanState) this.traitProvider.trait(BooleanState.Companion);
    }
}

/*
 * Lazily resolves the electrical grid conditions trait: each invoke asks the stored TraitProvider
 * for the trait keyed by the ElectricalGridConditions companion and returns it cast to that type.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ElectricalGridConditionsTraitGetter implements Function0 {
    private final TraitProvider provider;

    public ElectricalGridConditionsTraitGetter(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ElectricalGridConditions.Companion companion = ElectricalGridConditions.Companion;
        // If the provider returns an object of another type, the cast throws ClassCastException; a
        // null result passes through unchanged.
        return (ElectricalGridConditions) this.provider.trait(companion);
    }
}

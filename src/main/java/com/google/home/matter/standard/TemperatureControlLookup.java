package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the TemperatureControl trait: each invoke asks the TraitProvider held since
 * construction for the trait keyed by TemperatureControl.Companion and returns the result
 * unchanged.
 */
final class TemperatureControlLookup
implements Function0 {
    private final TraitProvider traitProvider;

    public TemperatureControlLookup(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        TemperatureControl.Companion c = TemperatureControl.Companion;
        return traitProvider.trait(c);
    }
}

package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the TemperatureMeasurement trait: each invoke asks the TraitProvider held since
 * construction for the trait keyed by TemperatureMeasurement.Companion and returns the result
 * unchanged, with no caching.
 */
final class TemperatureMeasurementLookup
implements Function0 {
    private final TraitProvider traitProvider;

    public TemperatureMeasurementLookup(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        TemperatureMeasurement.Companion c = TemperatureMeasurement.Companion;
        return traitProvider.trait(c);
    }
}

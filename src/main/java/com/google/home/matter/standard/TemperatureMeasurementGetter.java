/*
 * Deferred lookup. Each invoke asks the held TraitProvider for the TemperatureMeasurement trait
 * through its companion and returns the result cast to TemperatureMeasurement, so the lookup
 * happens only when called.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TemperatureMeasurementGetter implements Function0 {

    private final TraitProvider traitProvider;

    public TemperatureMeasurementGetter(final TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        TemperatureMeasurement.Companion companion = TemperatureMeasurement.Companion;
        return (TemperatureMeasurement) this.traitProvider.trait(companion);
    }
}

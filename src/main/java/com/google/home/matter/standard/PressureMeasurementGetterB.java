/*
 * Deferred lookup. Every invoke queries the held TraitProvider with PressureMeasurement's
 * companion and returns the result cast to PressureMeasurement, so nothing is fetched at
 * construction.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class PressureMeasurementGetterB implements Function0 {

    private final TraitProvider traitProvider;

    public PressureMeasurementGetterB(final TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        PressureMeasurement.Companion companion = PressureMeasurement.Companion;
        return (PressureMeasurement) this.traitProvider.trait(companion);
    }
}

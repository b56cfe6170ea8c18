/*
 * Deferred lookup. Each invoke asks the held TraitProvider for the FlowMeasurement trait through
 * its companion and returns the result cast to FlowMeasurement.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class FlowMeasurementGetter implements Function0 {

    private final TraitProvider traitProvider;

    public FlowMeasurementGetter(final TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        FlowMeasurement.Companion companion = FlowMeasurement.Companion;
        return (FlowMeasurement) this.traitProvider.trait(companion);
    }
}

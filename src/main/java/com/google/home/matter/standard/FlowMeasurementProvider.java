/*
 * Looks up the FlowMeasurement trait lazily, asking the stored TraitProvider with the trait's
 * companion on every invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class FlowMeasurementProvider implements Function0<FlowMeasurement> {
    /**
     * Given at construction and never replaced.
     */
    private final TraitProvider provider;

    public FlowMeasurementProvider(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FlowMeasurement invoke() {
        FlowMeasurement.Companion companion = FlowMeasurement.Companion;
        TraitProvider traitProvider = this.provider;
        // The cast is unchecked: null passes through and any other type throws ClassCastException.
        return (FlowMeasurement) traitProvider.trait(companion);
    }
}

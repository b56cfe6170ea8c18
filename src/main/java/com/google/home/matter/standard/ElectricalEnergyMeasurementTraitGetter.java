/*
 * Lazily resolves the electrical energy measurement trait: each invoke asks the stored
 * TraitProvider for the trait keyed by the ElectricalEnergyMeasurement companion and returns it
 * cast to that type.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ElectricalEnergyMeasurementTraitGetter implements Function0 {
    private final TraitProvider provider;

    public ElectricalEnergyMeasurementTraitGetter(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ElectricalEnergyMeasurement.Companion companion = ElectricalEnergyMeasurement.Companion;
        // If the provider returns an object of another type, the cast throws ClassCastException; a
        // null result passes through unchanged.
        return (ElectricalEnergyMeasurement) this.provider.trait(companion);
    }
}

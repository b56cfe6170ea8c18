/*
 * Deferred lookup of the ElectricalEnergyMeasurement trait. The TraitProvider is fixed at
 * construction, and the companion is passed to it only when invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ElectricalEnergyMeasurementTraitGetter2 implements Function0 {
    private final TraitProvider traitProvider;

    public ElectricalEnergyMeasurementTraitGetter2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ElectricalEnergyMeasurement.Companion companion = ElectricalEnergyMeasurement.Companion;
        // A null result passes through the cast unchanged. A trait of any other type throws
        // ClassCastException.
        return (ElectricalEnergyMeasurement) traitProvider.trait(companion);
    }
}

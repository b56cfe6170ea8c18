/*
 * Deferred lookup of the ElectricalPowerMeasurement trait. The TraitProvider is fixed at
 * construction, and the companion is passed to it only when invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ElectricalPowerMeasurementTraitGetter implements Function0 {
    private final TraitProvider traitProvider;

    public ElectricalPowerMeasurementTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ElectricalPowerMeasurement.Companion companion = ElectricalPowerMeasurement.Companion;
        // A null result passes through the cast. Any other trait type throws ClassCastException
        // here.
        return (ElectricalPowerMeasurement) traitProvider.trait(companion);
    }
}

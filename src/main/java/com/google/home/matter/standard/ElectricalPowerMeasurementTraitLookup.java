/*
 * Function0 that resolves the ElectricalPowerMeasurement trait on demand, with the same steps as
 * ElectricalPowerMeasurementTraitGetter: companion in, provider lookup, cast out.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ElectricalPowerMeasurementTraitLookup implements Function0 {
    private final TraitProvider traitProvider;

    public ElectricalPowerMeasurementTraitLookup(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ElectricalPowerMeasurement.Companion companion = ElectricalPowerMeasurement.Companion;
        // Casting a null result yields null. A mismatched type throws ClassCastException.
        return (ElectricalPowerMeasurement) traitProvider.trait(companion);
    }
}

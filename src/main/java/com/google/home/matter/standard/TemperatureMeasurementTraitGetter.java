/*
 * Wraps a TraitProvider so the TemperatureMeasurement trait is looked up only when invoke runs,
 * and again on each later call.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TemperatureMeasurementTraitGetter implements Function0<TemperatureMeasurement> {
    private final TraitProvider traitProvider;

    public TemperatureMeasurementTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final TemperatureMeasurement invoke() {
        TemperatureMeasurement.Companion companion = TemperatureMeasurement.Companion;
        // The cast throws ClassCastException if the provider returns a different trait type.
        return (TemperatureMeasurement) this.traitProvider.trait(companion);
    }
}

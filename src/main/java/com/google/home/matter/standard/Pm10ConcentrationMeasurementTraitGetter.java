/*
 * Defers fetching the Pm10ConcentrationMeasurement trait until invoke runs on the TraitProvider
 * held since construction.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class Pm10ConcentrationMeasurementTraitGetter implements Function0<Pm10ConcentrationMeasurement> {
    private final TraitProvider traitProvider;

    public Pm10ConcentrationMeasurementTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Pm10ConcentrationMeasurement invoke() {
        Pm10ConcentrationMeasurement.Companion companion = Pm10ConcentrationMeasurement.Companion;
        // The lookup is keyed by the companion object and repeated per call. A provider result of
        // another type throws ClassCastException, and null is returned as null.
        return (Pm10ConcentrationMeasurement) this.traitProvider.trait(companion);
    }
}

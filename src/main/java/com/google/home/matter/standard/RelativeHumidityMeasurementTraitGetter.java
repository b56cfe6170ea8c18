/*
 * Defers the RelativeHumidityMeasurement trait lookup until invoke runs, holding only the
 * TraitProvider given at construction.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class RelativeHumidityMeasurementTraitGetter implements Function0<RelativeHumidityMeasurement> {
    private final TraitProvider traitProvider;

    public RelativeHumidityMeasurementTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RelativeHumidityMeasurement invoke() {
        RelativeHumidityMeasurement.Companion companion = RelativeHumidityMeasurement.Companion;
        // Keyed by the companion object and repeated every call; a result of the wrong type throws
        // ClassCastException, and null passes through.
        return (RelativeHumidityMeasurement) this.traitProvider.trait(companion);
    }
}

/*
 * Wraps a TraitProvider so the RadonConcentrationMeasurement trait is fetched lazily, once for
 * each invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class RadonConcentrationMeasurementTraitGetter implements Function0<RadonConcentrationMeasurement> {
    private final TraitProvider traitProvider;

    public RadonConcentrationMeasurementTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RadonConcentrationMeasurement invoke() {
        RadonConcentrationMeasurement.Companion companion = RadonConcentrationMeasurement.Companion;
        // Because nothing is cached, two calls can yield different objects if the provider changes
        // in between; a mismatched type fails the cast.
        return (RadonConcentrationMeasurement) this.traitProvider.trait(companion);
    }
}

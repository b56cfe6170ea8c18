/*
 * Wraps a TraitProvider so the CarbonMonoxideConcentrationMeasurement trait is fetched lazily,
 * once per invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class CarbonMonoxideConcentrationMeasurementTraitGetter implements Function0<CarbonMonoxideConcentrationMeasurement> {
    private final TraitProvider traitProvider;

    public CarbonMonoxideConcentrationMeasurementTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CarbonMonoxideConcentrationMeasurement invoke() {
        CarbonMonoxideConcentrationMeasurement.Companion companion = CarbonMonoxideConcentrationMeasurement.Companion;
        // No result is cached, so two calls can return different objects if the provider changes.
        // A provider result of the wrong type fails the cast with ClassCastException.
        return (CarbonMonoxideConcentrationMeasurement) this.traitProvider.trait(companion);
    }
}

/*
 * Deferred TemperatureMeasurement lookup. Each invoke passes the companion to the TraitProvider
 * captured at construction and casts the returned trait.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TemperatureMeasurementTraitGetter2 implements Function0 {
    private final TraitProvider traitProvider;

    public TemperatureMeasurementTraitGetter2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        TemperatureMeasurement.Companion companion = TemperatureMeasurement.Companion;
        return (TemperatureMeasurement) traitProvider.trait(companion);
    }
}

/*
 * Resolves the RelativeHumidityMeasurement trait on demand by asking the stored TraitProvider,
 * keyed by the trait's companion, each time invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class RelativeHumidityMeasurementProvider implements Function0<RelativeHumidityMeasurement> {
    /**
     * Kept as given; queried anew on each call.
     */
    private final TraitProvider provider;

    public RelativeHumidityMeasurementProvider(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RelativeHumidityMeasurement invoke() {
        RelativeHumidityMeasurement.Companion companion = RelativeHumidityMeasurement.Companion;
        TraitProvider traitProvider = this.provider;
        // Null survives the cast; a trait of another type throws ClassCastException.
        return (RelativeHumidityMeasurement) traitProvider.trait(companion);
    }
}

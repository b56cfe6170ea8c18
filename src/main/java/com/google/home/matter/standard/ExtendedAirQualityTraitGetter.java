/*
 * Defers fetching the ExtendedAirQuality trait, which lives in a different package, until invoke
 * runs on the held TraitProvider.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedAirQuality;

import kotlin.jvm.functions.Function0;

final class ExtendedAirQualityTraitGetter implements Function0<ExtendedAirQuality> {
    private final TraitProvider traitProvider;

    public ExtendedAirQualityTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedAirQuality invoke() {
        ExtendedAirQuality.Companion companion = ExtendedAirQuality.Companion;
        // Each call repeats the lookup keyed by the companion object; a result of another type
        // fails the cast with ClassCastException, and null passes through.
        return (ExtendedAirQuality) this.traitProvider.trait(companion);
    }
}

/*
 * Defers the AirQuality trait lookup until invoke runs, keeping only the TraitProvider it was
 * built with.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class AirQualityTraitGetter implements Function0<AirQuality> {
    private final TraitProvider traitProvider;

    public AirQualityTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AirQuality invoke() {
        AirQuality.Companion companion = AirQuality.Companion;
        // Looks up the trait anew on every call, with AirQuality.Companion as the key, and casts
        // the result.
        return (AirQuality) this.traitProvider.trait(companion);
    }
}

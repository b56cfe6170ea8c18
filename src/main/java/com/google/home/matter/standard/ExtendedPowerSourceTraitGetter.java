/*
 * Lazily resolves the ExtendedPowerSource trait from the com.google.home.google package. Each
 * invoke asks the stored TraitProvider again, using the companion as the key.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedPowerSource;

import kotlin.jvm.functions.Function0;

final class ExtendedPowerSourceTraitGetter implements Function0 {
    private final TraitProvider traitProvider;

    public ExtendedPowerSourceTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ExtendedPowerSource.Companion companion = ExtendedPowerSource.Companion;
        return (ExtendedPowerSource) traitProvider.trait(companion);
    }
}

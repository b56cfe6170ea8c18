/*
 * Deferred lookup. Each invoke asks the held TraitProvider for the ExtendedPowerSource trait
 * through its companion and returns the result cast to ExtendedPowerSource.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedPowerSource;

import kotlin.jvm.functions.Function0;

final class ExtendedPowerSourceGetter implements Function0 {

    private final TraitProvider traitProvider;

    public ExtendedPowerSourceGetter(final TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ExtendedPowerSource.Companion companion = ExtendedPowerSource.Companion;
        // If the provider returns a non-null object of another type, this cast throws
        // ClassCastException.
        return (ExtendedPowerSource) this.traitProvider.trait(companion);
    }
}

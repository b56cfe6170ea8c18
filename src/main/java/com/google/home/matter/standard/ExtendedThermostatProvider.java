/*
 * Resolves the ExtendedThermostat trait lazily: invoke hands the trait's companion to the stored
 * TraitProvider and casts what comes back.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedThermostat;

import kotlin.jvm.functions.Function0;

final class ExtendedThermostatProvider implements Function0<ExtendedThermostat> {
    /**
     * Fixed at construction; every invoke repeats the lookup.
     */
    private final TraitProvider provider;

    public ExtendedThermostatProvider(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostat invoke() {
        ExtendedThermostat.Companion companion = ExtendedThermostat.Companion;
        TraitProvider traitProvider = this.provider;
        // Null passes the cast untouched; a trait of another type throws ClassCastException.
        return (ExtendedThermostat) traitProvider.trait(companion);
    }
}

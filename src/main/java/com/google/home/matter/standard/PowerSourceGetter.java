/*
 * Deferred lookup. Each invoke asks the held TraitProvider for the PowerSource trait through its
 * companion and returns the result cast to PowerSource.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class PowerSourceGetter implements Function0 {

    private final TraitProvider traitProvider;

    public PowerSourceGetter(final TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        PowerSource.Companion companion = PowerSource.Companion;
        return (PowerSource) this.traitProvider.trait(companion);
    }
}

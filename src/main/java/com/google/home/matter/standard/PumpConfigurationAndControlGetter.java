/*
 * Deferred lookup. Each invoke asks the held TraitProvider for the PumpConfigurationAndControl
 * trait through its companion and returns the result cast to PumpConfigurationAndControl.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class PumpConfigurationAndControlGetter implements Function0 {

    private final TraitProvider traitProvider;

    public PumpConfigurationAndControlGetter(final TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        PumpConfigurationAndControl.Companion companion = PumpConfigurationAndControl.Companion;
        // If the provider returns a non-null object of another type, this cast throws
        // ClassCastException.
        return (PumpConfigurationAndControl) this.traitProvider.trait(companion);
    }
}

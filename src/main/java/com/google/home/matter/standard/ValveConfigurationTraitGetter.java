/*
 * Fetches the ValveConfigurationAndControl trait lazily: each invoke asks the TraitProvider stored
 * at construction for ValveConfigurationAndControl.Companion and casts the answer, repeating the
 * lookup every time.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ValveConfigurationTraitGetter implements Function0<ValveConfigurationAndControl> {
    private final TraitProvider traitProvider;

    public ValveConfigurationTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final ValveConfigurationAndControl invoke() {
        return (ValveConfigurationAndControl) this.traitProvider.trait(ValveConfigurationAndControl.Companion);
    }
}

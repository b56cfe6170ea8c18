/*
 * Lazily resolves the switch trait: each invoke asks the stored TraitProvider for the trait keyed
 * by the Switch companion and returns it cast to that type.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class SwitchTraitGetter implements Function0 {
    private final TraitProvider provider;

    public SwitchTraitGetter(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override
    public final Object invoke() {
        Switch.Companion companion = Switch.Companion;
        // A result of another type throws ClassCastException; null passes through.
        return (Switch) this.provider.trait(companion);
    }
}

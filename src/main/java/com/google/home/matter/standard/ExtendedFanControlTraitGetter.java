/*
 * Wraps a TraitProvider so the ExtendedFanControl trait, from a different package, is looked up
 * only when invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedFanControl;

import kotlin.jvm.functions.Function0;

final class ExtendedFanControlTraitGetter implements Function0<ExtendedFanControl> {
    private final TraitProvider traitProvider;

    public ExtendedFanControlTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedFanControl invoke() {
        ExtendedFanControl.Companion companion = ExtendedFanControl.Companion;
        // Nothing is cached, so every call asks the provider again; a result of the wrong type
        // fails the cast with ClassCastException.
        return (ExtendedFanControl) this.traitProvider.trait(companion);
    }
}

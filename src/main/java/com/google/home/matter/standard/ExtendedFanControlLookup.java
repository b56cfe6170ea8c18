/*
 * Looks up the ExtendedFanControl trait lazily, asking the stored TraitProvider on each invoke
 * rather than once at construction.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedFanControl;

import kotlin.jvm.functions.Function0;

final class ExtendedFanControlLookup implements Function0<ExtendedFanControl> {
    /**
     * Supplied by the caller, never replaced.
     */
    private final TraitProvider provider;

    public ExtendedFanControlLookup(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedFanControl invoke() {
        ExtendedFanControl.Companion companion = ExtendedFanControl.Companion;
        TraitProvider traitProvider = this.provider;
        // Cast only; a null result passes through, and a trait of another type fails with
        // ClassCastException.
        return (ExtendedFanControl) traitProvider.trait(companion);
    }
}

/*
 * Defers the FanControl trait lookup until invoke runs, holding only the TraitProvider given at
 * construction.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class FanControlTraitGetter implements Function0<FanControl> {
    private final TraitProvider traitProvider;

    public FanControlTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FanControl invoke() {
        FanControl.Companion companion = FanControl.Companion;
        // Keyed by FanControl.Companion and repeated on every call; a mismatched result type
        // throws ClassCastException.
        return (FanControl) this.traitProvider.trait(companion);
    }
}

/*
 * Lazily resolves the ExtendedFanControl trait from the com.google.home.google package. The stored
 * TraitProvider is asked again, through the companion, on every invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedFanControl;

import kotlin.jvm.functions.Function0;

final class ExtendedFanControlTraitGetter2 implements Function0 {
    private final TraitProvider traitProvider;

    public ExtendedFanControlTraitGetter2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ExtendedFanControl.Companion companion = ExtendedFanControl.Companion;
        return (ExtendedFanControl) traitProvider.trait(companion);
    }
}

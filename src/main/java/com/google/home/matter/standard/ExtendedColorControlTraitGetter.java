/*
 * Lazily resolves the ExtendedColorControl trait from the com.google.home.google package. The
 * TraitProvider is captured at construction and is asked again on every invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedColorControl;

import kotlin.jvm.functions.Function0;

final class ExtendedColorControlTraitGetter implements Function0 {
    private final TraitProvider traitProvider;

    public ExtendedColorControlTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ExtendedColorControl.Companion companion = ExtendedColorControl.Companion;
        return (ExtendedColorControl) traitProvider.trait(companion);
    }
}

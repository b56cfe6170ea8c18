/*
 * Lazily resolves the ColorControl trait. Each invoke hands ColorControl.Companion to the stored
 * TraitProvider and casts the result, redoing the lookup rather than caching it.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ColorControlTraitGetter implements Function0 {
    private final TraitProvider traitProvider;

    public ColorControlTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ColorControl.Companion companion = ColorControl.Companion;
        return (ColorControl) traitProvider.trait(companion);
    }
}

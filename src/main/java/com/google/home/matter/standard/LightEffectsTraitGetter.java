/*
 * Lazily resolves the LightEffects trait from the com.google.home.google package. Each invoke
 * hands the companion to the TraitProvider captured at construction.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.LightEffects;

import kotlin.jvm.functions.Function0;

final class LightEffectsTraitGetter implements Function0 {
    private final TraitProvider traitProvider;

    public LightEffectsTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        LightEffects.Companion companion = LightEffects.Companion;
        return (LightEffects) traitProvider.trait(companion);
    }
}

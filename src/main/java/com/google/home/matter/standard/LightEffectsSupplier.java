/*
 * Defers the lookup of the LightEffects trait: each invoke call asks the stored TraitProvider for
 * it and casts the result to LightEffects.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.LightEffects;

import kotlin.jvm.functions.Function0;

final class LightEffectsSupplier implements Function0 {

    public LightEffectsSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final LightEffects invoke() {
        return (LightEffects) provider.trait(LightEffects.Companion);
    }

    private final TraitProvider provider;
}

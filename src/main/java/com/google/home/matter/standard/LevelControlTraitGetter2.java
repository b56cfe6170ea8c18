/*
 * Deferred LevelControl lookup. invoke passes LevelControl.Companion to the provider fixed at
 * construction and casts the result, with no caching.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class LevelControlTraitGetter2 implements Function0 {
    private final TraitProvider traitProvider;

    public LevelControlTraitGetter2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        LevelControl.Companion companion = LevelControl.Companion;
        return (LevelControl) traitProvider.trait(companion);
    }
}

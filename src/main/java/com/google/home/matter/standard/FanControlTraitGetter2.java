/*
 * Deferred FanControl lookup. invoke passes FanControl.Companion to the provider given at
 * construction and casts the result, with no caching between calls.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class FanControlTraitGetter2 implements Function0 {
    private final TraitProvider traitProvider;

    public FanControlTraitGetter2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        FanControl.Companion companion = FanControl.Companion;
        return (FanControl) traitProvider.trait(companion);
    }
}

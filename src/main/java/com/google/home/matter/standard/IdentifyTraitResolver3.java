/*
 * Resolves the Identify trait on demand. On every invoke, Identify.Companion goes to the stored
 * provider and the result is cast.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitResolver3 implements Function0 {
    private final TraitProvider traitProvider;

    public IdentifyTraitResolver3(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        Identify.Companion companion = Identify.Companion;
        return (Identify) traitProvider.trait(companion);
    }
}

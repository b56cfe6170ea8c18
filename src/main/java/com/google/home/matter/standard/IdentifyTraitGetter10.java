/*
 * Resolves the Identify trait on demand. Each invoke gives Identify.Companion to the stored
 * provider and casts the result to Identify.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitGetter10 implements Function0 {
    private final TraitProvider traitProvider;

    public IdentifyTraitGetter10(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        Identify.Companion companion = Identify.Companion;
        return (Identify) traitProvider.trait(companion);
    }
}

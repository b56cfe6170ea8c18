/*
 * Resolves the Identify trait on demand, in the same way as IdentifyTraitGetter10: companion to
 * the stored provider, then a cast.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitLookup4 implements Function0 {
    private final TraitProvider traitProvider;

    public IdentifyTraitLookup4(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        Identify.Companion companion = Identify.Companion;
        return (Identify) traitProvider.trait(companion);
    }
}

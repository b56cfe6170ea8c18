/*
 * Returns the Identify trait on demand: invoke queries the stored TraitProvider with
 * Identify.Companion and casts the answer, caching nothing between calls.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitGetter7 implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyTraitGetter7(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Identify invoke() {
        return (Identify) this.traitProvider.trait(Identify.Companion);
    }
}

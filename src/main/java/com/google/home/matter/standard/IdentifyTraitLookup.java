/*
 * Looks up the Identify trait lazily through the TraitProvider kept since construction, keyed by
 * Identify.Companion; a null answer passes through the cast.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitLookup implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyTraitLookup(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Identify invoke() {
        return (Identify) this.traitProvider.trait(Identify.Companion);
    }
}

/*
 * Resolves the Identify trait each time it is invoked by asking the held TraitProvider for
 * Identify.Companion and casting the returned object to Identify.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitResolver implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyTraitResolver(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Identify invoke() {
        return (Identify) this.traitProvider.trait(Identify.Companion);
    }
}

/*
 * Fetches the Identify trait from the TraitProvider captured at construction; each invoke repeats
 * the lookup by Identify.Companion and casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitFetcher implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyTraitFetcher(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Identify invoke() {
        return (Identify) this.traitProvider.trait(Identify.Companion);
    }
}

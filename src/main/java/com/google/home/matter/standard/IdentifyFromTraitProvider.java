/*
 * A deferred lookup: when invoked, it asks the stored TraitProvider for the trait keyed by
 * Identify.Companion and returns it typed as Identify.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyFromTraitProvider implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyFromTraitProvider(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Identify invoke() {
        Identify.Companion companion = Identify.Companion;
        // The cast throws ClassCastException if the provider returns another trait type. Each
        // invoke repeats the lookup rather than caching the result.
        return (Identify) traitProvider.trait(companion);
    }
}

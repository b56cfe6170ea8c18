package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the Identify trait: each invoke asks the stored TraitProvider for the trait
 * keyed by Identify.Companion and returns that result, calling the provider again every time.
 */
final class IdentifyTraitInitializer
implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyTraitInitializer(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Identify invoke() {
        Identify.Companion c = Identify.Companion;
        return traitProvider.trait(c);
    }
}

package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the Identify trait: each invoke asks the stored TraitProvider for the trait
 * keyed by Identify.Companion and returns it unchanged, with no caching.
 */
final class IdentifyLookupCopy
implements Function0 {
    private final TraitProvider traitProvider;

    public IdentifyLookupCopy(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        Identify.Companion c = Identify.Companion;
        return traitProvider.trait(c);
    }
}

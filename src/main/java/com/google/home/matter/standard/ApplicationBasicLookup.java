package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the ApplicationBasic trait: each invoke asks the TraitProvider held since
 * construction for the trait keyed by ApplicationBasic.Companion and returns the result unchanged,
 * with no caching.
 */
final class ApplicationBasicLookup
implements Function0 {
    private final TraitProvider traitProvider;

    public ApplicationBasicLookup(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ApplicationBasic.Companion c = ApplicationBasic.Companion;
        return traitProvider.trait(c);
    }
}

package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.MediaActivityState;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the MediaActivityState trait: each invoke asks the TraitProvider given at
 * construction for the trait keyed by MediaActivityState.Companion and returns the result
 * unchanged, with no caching.
 */
final class MediaActivityStateLookup
implements Function0 {
    private final TraitProvider traitProvider;

    public MediaActivityStateLookup(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        MediaActivityState.Companion c = MediaActivityState.Companion;
        return traitProvider.trait(c);
    }
}

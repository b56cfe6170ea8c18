package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedMediaPlayback;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the ExtendedMediaPlayback trait: each invoke asks the TraitProvider given at
 * construction for the trait keyed by ExtendedMediaPlayback.Companion and returns the result
 * unchanged, calling the provider again every time.
 */
final class ExtendedMediaPlaybackLookup
implements Function0 {
    private final TraitProvider traitProvider;

    public ExtendedMediaPlaybackLookup(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ExtendedMediaPlayback.Companion c = ExtendedMediaPlayback.Companion;
        return traitProvider.trait(c);
    }
}

package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the MediaPlayback trait: each invoke asks the TraitProvider held since
 * construction for the trait keyed by MediaPlayback.Companion and returns the result unchanged.
 */
final class MediaPlaybackLookup2
implements Function0 {
    private final TraitProvider traitProvider;

    public MediaPlaybackLookup2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        MediaPlayback.Companion c = MediaPlayback.Companion;
        return traitProvider.trait(c);
    }
}

package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the Channel trait: each invoke asks the TraitProvider given at construction for
 * the trait keyed by Channel.Companion and returns the result unchanged.
 */
final class ChannelLookup2
implements Function0 {
    private final TraitProvider traitProvider;

    public ChannelLookup2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        Channel.Companion c = Channel.Companion;
        return traitProvider.trait(c);
    }
}

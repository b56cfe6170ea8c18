/*
 * Looks up the ExtendedChannel trait: invoke passes ExtendedChannel.Companion to the stored
 * TraitProvider and casts what comes back, with no caching between calls.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedChannel;

import kotlin.jvm.functions.Function0;

final class ChannelTraitGetter implements Function0<ExtendedChannel> {
    private final TraitProvider traitProvider;

    public ChannelTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final ExtendedChannel invoke() {
        return (ExtendedChannel) this.traitProvider.trait(ExtendedChannel.Companion);
    }
}

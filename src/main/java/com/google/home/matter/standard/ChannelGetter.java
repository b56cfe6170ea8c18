/*
 * Looks up the Channel trait from the held provider whenever invoke runs, returning it cast to
 * Channel.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ChannelGetter implements Function0<Channel> {
    /**
     * Final: every call queries the same provider.
     */
    private final TraitProvider traitProvider;

    public ChannelGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Channel invoke() {
        return (Channel) traitProvider.trait(Channel.Companion);
    }
}

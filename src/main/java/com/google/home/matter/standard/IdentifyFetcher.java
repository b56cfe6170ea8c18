/*
 * Fetches the Identify trait lazily by passing its companion to the stored TraitProvider whenever
 * invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyFetcher implements Function0<Identify> {
    /**
     * Supplied once; queried on each call.
     */
    private final TraitProvider provider;

    public IdentifyFetcher(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Identify invoke() {
        Identify.Companion companion = Identify.Companion;
        TraitProvider traitProvider = this.provider;
        // Unchecked cast: null passes, another type throws ClassCastException.
        return (Identify) traitProvider.trait(companion);
    }
}

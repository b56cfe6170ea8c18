/*
 * Looks up the Identify trait each time invoke runs, keyed by the trait's companion, using the
 * stored TraitProvider.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyLookup implements Function0<Identify> {
    /**
     * The only source queried; no result is kept.
     */
    private final TraitProvider provider;

    public IdentifyLookup(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Identify invoke() {
        Identify.Companion companion = Identify.Companion;
        TraitProvider traitProvider = this.provider;
        // The cast does not check null, which passes through; another type throws
        // ClassCastException.
        return (Identify) traitProvider.trait(companion);
    }
}

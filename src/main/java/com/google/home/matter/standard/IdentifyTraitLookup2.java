/*
 * Defers fetching the Identify trait until invoke runs, keeping the TraitProvider given at
 * construction.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitLookup2 implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyTraitLookup2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Identify invoke() {
        Identify.Companion companion = Identify.Companion;
        // Nothing is cached, so each call reflects the provider's current answer for the Identify
        // companion key.
        return (Identify) this.traitProvider.trait(companion);
    }
}

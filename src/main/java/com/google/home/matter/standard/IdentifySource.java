/*
 * Supplies the Identify trait on demand by querying the TraitProvider given at construction on
 * each invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifySource implements Function0<Identify> {
    /**
     * Set once and consulted on every call.
     */
    private final TraitProvider provider;

    public IdentifySource(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Identify invoke() {
        Identify.Companion companion = Identify.Companion;
        TraitProvider traitProvider = this.provider;
        // Unchecked cast: null goes through and a trait of another type throws ClassCastException.
        return (Identify) traitProvider.trait(companion);
    }
}

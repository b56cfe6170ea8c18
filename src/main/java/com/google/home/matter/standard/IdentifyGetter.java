/*
 * Resolves the Identify trait on demand from the TraitProvider kept at construction, repeating the
 * lookup on every invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyGetter implements Function0<Identify> {
    /**
     * Never replaced after construction.
     */
    private final TraitProvider provider;

    public IdentifyGetter(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Identify invoke() {
        Identify.Companion companion = Identify.Companion;
        TraitProvider traitProvider = this.provider;
        // Null survives the cast; a wrong type throws ClassCastException.
        return (Identify) traitProvider.trait(companion);
    }
}

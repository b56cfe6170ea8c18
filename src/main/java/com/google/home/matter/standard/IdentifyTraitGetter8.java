/*
 * Wraps a TraitProvider so the Identify trait is fetched only when invoke runs, and again on each
 * later call.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitGetter8 implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyTraitGetter8(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Identify invoke() {
        Identify.Companion companion = Identify.Companion;
        // Casts the provider's result. Another type throws ClassCastException, while null passes
        // through unchanged.
        return (Identify) this.traitProvider.trait(companion);
    }
}

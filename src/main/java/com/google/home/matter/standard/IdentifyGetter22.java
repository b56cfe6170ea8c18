/*
 * Same lookup as IdentifyGetter2: each invoke asks the stored provider for the Identify trait
 * anew.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyGetter22 implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyGetter22(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Identify invoke() {
        // Another returned type throws ClassCastException.
        return (Identify) traitProvider.trait(Identify.Companion);
    }
}

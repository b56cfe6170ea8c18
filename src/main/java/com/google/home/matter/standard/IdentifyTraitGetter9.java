package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Looks up Identify through the provider on each call; a non-Identify result throws
 * ClassCastException.
 */
final class IdentifyTraitGetter9 implements Function0 {
    private final TraitProvider provider;

    public IdentifyTraitGetter9(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override
    public final Object invoke() {
        Identify.Companion companion = Identify.Companion;
        return (Identify) this.provider.trait(companion);
    }
}

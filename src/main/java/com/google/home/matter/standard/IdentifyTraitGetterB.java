/*
 * Deferred lookup. Each invoke queries the held TraitProvider with Identify's companion and
 * returns whatever it yields, cast to Identify.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitGetterB implements Function0 {

    private final TraitProvider traitProvider;

    public IdentifyTraitGetterB(final TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        Identify.Companion companion = Identify.Companion;
        return (Identify) this.traitProvider.trait(companion);
    }
}

/*
 * Supplies the Identify trait by querying the held provider on every invoke, casting the result to
 * Identify.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyGetter2 implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyGetter2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Identify invoke() {
        // Null passes the cast unchanged.
        return (Identify) traitProvider.trait(Identify.Companion);
    }
}

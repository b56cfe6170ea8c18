/*
 * Holds a TraitProvider and looks up the Identify trait only when invoke runs, repeating the
 * lookup on every call.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitResolver2 implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyTraitResolver2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Identify invoke() {
        Identify.Companion companion = Identify.Companion;
        // The companion object is the lookup key; a result of another type fails this cast with
        // ClassCastException.
        return (Identify) this.traitProvider.trait(companion);
    }
}

/*
 * Returns the Chime trait obtained from the stored provider, repeating the lookup on every invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ChimeGetter implements Function0<Chime> {
    private final TraitProvider traitProvider;

    public ChimeGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Chime invoke() {
        // A null result passes through the cast.
        return (Chime) traitProvider.trait(Chime.Companion);
    }
}

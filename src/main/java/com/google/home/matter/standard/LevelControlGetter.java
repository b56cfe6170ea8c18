/*
 * Deferred lookup. Each invoke asks the held TraitProvider for the LevelControl trait through its
 * companion and returns the result cast to LevelControl.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class LevelControlGetter implements Function0 {

    private final TraitProvider traitProvider;

    public LevelControlGetter(final TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        LevelControl.Companion companion = LevelControl.Companion;
        return (LevelControl) this.traitProvider.trait(companion);
    }
}

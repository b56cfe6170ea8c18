/*
 * Supplies the ExtendedLevelControl trait on demand: each invoke asks the TraitProvider stored at
 * construction for ExtendedLevelControl.Companion and casts the result, so nothing is cached
 * between calls.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedLevelControl;

import kotlin.jvm.functions.Function0;

final class LevelControlTraitGetter implements Function0<ExtendedLevelControl> {
    private final TraitProvider traitProvider;

    public LevelControlTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final ExtendedLevelControl invoke() {
        return (ExtendedLevelControl) this.traitProvider.trait(ExtendedLevelControl.Companion);
    }
}

/*
 * Looks up the WaterHeaterMode trait on demand from the captured TraitProvider, keyed by
 * WaterHeaterMode.Companion; each invoke repeats the lookup.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class WaterHeaterModeTraitGetter implements Function0<WaterHeaterMode> {
    private final TraitProvider traitProvider;

    public WaterHeaterModeTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final WaterHeaterMode invoke() {
        return (WaterHeaterMode) this.traitProvider.trait(WaterHeaterMode.Companion);
    }
}

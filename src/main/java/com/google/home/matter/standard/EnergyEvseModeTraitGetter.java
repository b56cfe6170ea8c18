package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Resolves the EnergyEvseMode trait on demand. invoke passes EnergyEvseMode.Companion to the
 * provider stored at construction and casts the returned trait.
 */
final class EnergyEvseModeTraitGetter implements Function0 {
    private final TraitProvider traitProvider;

    public EnergyEvseModeTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        EnergyEvseMode.Companion companion = EnergyEvseMode.Companion;
        return (EnergyEvseMode) traitProvider.trait(companion);
    }
}

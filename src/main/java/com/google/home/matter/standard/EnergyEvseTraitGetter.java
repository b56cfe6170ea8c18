package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Resolves the EnergyEvse trait on demand. invoke passes EnergyEvse.Companion to the provider
 * stored at construction and casts the result.
 */
final class EnergyEvseTraitGetter implements Function0 {
    private final TraitProvider traitProvider;

    public EnergyEvseTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        EnergyEvse.Companion companion = EnergyEvse.Companion;
        return (EnergyEvse) traitProvider.trait(companion);
    }
}

package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Deferred MeterIdentification lookup. invoke passes the companion to the TraitProvider stored at
 * construction and casts the returned trait to MeterIdentification.
 */
final class MeterIdentificationTraitGetter implements Function0 {
    private final TraitProvider traitProvider;

    public MeterIdentificationTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        MeterIdentification.Companion companion = MeterIdentification.Companion;
        return (MeterIdentification) traitProvider.trait(companion);
    }
}

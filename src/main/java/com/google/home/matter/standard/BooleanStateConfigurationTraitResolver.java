/*
 * Resolves the BooleanStateConfiguration trait from the TraitProvider captured at construction,
 * looking it up by its Companion key each time invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class BooleanStateConfigurationTraitResolver implements Function0<BooleanStateConfiguration> {
    private final TraitProvider traitProvider;

    public BooleanStateConfigurationTraitResolver(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final BooleanStateConfiguration invoke() {
        // A null result passes through the cast unchanged.
        return (BooleanStateConfiguration) this.traitProvider.trait(BooleanStateConfiguration.Companion);
    }
}

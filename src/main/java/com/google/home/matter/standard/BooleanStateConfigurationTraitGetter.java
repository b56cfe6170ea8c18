/*
 * Lazily fetches the BooleanStateConfiguration trait: invoke asks the stored TraitProvider by the
 * Companion key and casts the answer.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class BooleanStateConfigurationTraitGetter implements Function0<BooleanStateConfiguration> {
    private final TraitProvider traitProvider;

    public BooleanStateConfigurationTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final BooleanStateConfiguration invoke() {
        // Nothing is cached, so every call repeats the lookup.
        return (BooleanStateConfiguration) this.traitProvider.trait(BooleanStateConfiguration.Companion);
    }
}

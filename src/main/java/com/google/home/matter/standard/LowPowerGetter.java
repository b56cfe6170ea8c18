/*
 * Returns the LowPower trait looked up from the stored provider on each invoke; nothing is cached.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class LowPowerGetter implements Function0<LowPower> {
    private final TraitProvider traitProvider;

    public LowPowerGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final LowPower invoke() {
        // Null passes through the cast.
        return (LowPower) traitProvider.trait(LowPower.Companion);
    }
}

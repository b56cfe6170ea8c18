/*
 * Resolves the FanControl trait on demand, passing its companion to the stored TraitProvider every
 * time invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class FanControlProvider implements Function0<FanControl> {
    /**
     * Set once; nothing from it is cached.
     */
    private final TraitProvider provider;

    public FanControlProvider(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FanControl invoke() {
        FanControl.Companion companion = FanControl.Companion;
        TraitProvider traitProvider = this.provider;
        // Null passes the cast, while another type throws ClassCastException.
        return (FanControl) traitProvider.trait(companion);
    }
}

/*
 * Fetches the Switch trait lazily, passing its companion to the stored TraitProvider whenever
 * invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class SwitchProvider implements Function0<Switch> {
    /**
     * Set once at construction.
     */
    private final TraitProvider provider;

    public SwitchProvider(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Switch invoke() {
        Switch.Companion companion = Switch.Companion;
        TraitProvider traitProvider = this.provider;
        // Unchecked cast: null passes and another type throws ClassCastException.
        return (Switch) traitProvider.trait(companion);
    }
}

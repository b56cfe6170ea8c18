/*
 * Resolves the ExtendedFanControl trait on demand: every invoke passes the trait's companion to
 * the stored TraitProvider and casts the answer.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedFanControl;

import kotlin.jvm.functions.Function0;

final class ExtendedFanControlProvider implements Function0<ExtendedFanControl> {
    /**
     * The one source consulted; no result is cached.
     */
    private final TraitProvider provider;

    public ExtendedFanControlProvider(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedFanControl invoke() {
        ExtendedFanControl.Companion companion = ExtendedFanControl.Companion;
        TraitProvider traitProvider = this.provider;
        // A null answer survives the cast, while a wrong type raises ClassCastException.
        return (ExtendedFanControl) traitProvider.trait(companion);
    }
}

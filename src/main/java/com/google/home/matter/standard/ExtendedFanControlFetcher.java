/*
 * Defers fetching the ExtendedFanControl trait: the TraitProvider kept here is asked for it, keyed
 * by its companion, only when invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedFanControl;

import kotlin.jvm.functions.Function0;

final class ExtendedFanControlFetcher implements Function0<ExtendedFanControl> {
    /**
     * Held for the object's lifetime and queried anew on every invoke.
     */
    private final TraitProvider provider;

    public ExtendedFanControlFetcher(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedFanControl invoke() {
        ExtendedFanControl.Companion companion = ExtendedFanControl.Companion;
        TraitProvider traitProvider = this.provider;
        // The cast is unchecked, so a null passes through and another type throws
        // ClassCastException.
        return (ExtendedFanControl) traitProvider.trait(companion);
    }
}

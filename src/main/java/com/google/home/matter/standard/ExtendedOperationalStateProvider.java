/*
 * Fetches the ExtendedOperationalState trait on demand, passing its companion to the TraitProvider
 * given at construction each time invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedOperationalState;

import kotlin.jvm.functions.Function0;

final class ExtendedOperationalStateProvider implements Function0<ExtendedOperationalState> {
    /**
     * Kept as given and asked again on each call.
     */
    private final TraitProvider provider;

    public ExtendedOperationalStateProvider(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedOperationalState invoke() {
        ExtendedOperationalState.Companion companion = ExtendedOperationalState.Companion;
        TraitProvider traitProvider = this.provider;
        // The cast is unchecked, so null passes through and any other type throws
        // ClassCastException.
        return (ExtendedOperationalState) traitProvider.trait(companion);
    }
}

/*
 * Looks up the OnOff trait lazily, asking the stored TraitProvider with the trait's companion on
 * every invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OnOffLookup implements Function0<OnOff> {
    /**
     * Fixed at construction.
     */
    private final TraitProvider provider;

    public OnOffLookup(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final OnOff invoke() {
        OnOff.Companion companion = OnOff.Companion;
        TraitProvider traitProvider = this.provider;
        // Null passes the unchecked cast; another type throws ClassCastException.
        return (OnOff) traitProvider.trait(companion);
    }
}

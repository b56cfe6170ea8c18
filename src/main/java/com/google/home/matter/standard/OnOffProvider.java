/*
 * Resolves the OnOff trait on demand, querying the TraitProvider kept at construction each time
 * invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OnOffProvider implements Function0<OnOff> {
    /**
     * Never replaced; no result is cached.
     */
    private final TraitProvider provider;

    public OnOffProvider(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final OnOff invoke() {
        OnOff.Companion companion = OnOff.Companion;
        TraitProvider traitProvider = this.provider;
        // Null passes through, while a wrong type raises ClassCastException.
        return (OnOff) traitProvider.trait(companion);
    }
}

/*
 * Deferred lookup. Each invoke asks the held TraitProvider for the OnOff trait through its
 * companion and returns the result cast to OnOff.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OnOffGetter implements Function0 {

    private final TraitProvider traitProvider;

    public OnOffGetter(final TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        OnOff.Companion companion = OnOff.Companion;
        return (OnOff) this.traitProvider.trait(companion);
    }
}

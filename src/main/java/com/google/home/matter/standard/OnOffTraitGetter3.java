/*
 * Defers the OnOff trait lookup until invoke runs, holding only the TraitProvider passed in.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OnOffTraitGetter3 implements Function0<OnOff> {
    private final TraitProvider traitProvider;

    public OnOffTraitGetter3(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final OnOff invoke() {
        OnOff.Companion companion = OnOff.Companion;
        // Repeated on every call with OnOff.Companion as the key; a mismatched result type throws
        // ClassCastException.
        return (OnOff) this.traitProvider.trait(companion);
    }
}

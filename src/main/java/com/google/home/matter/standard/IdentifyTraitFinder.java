/*
 * Defers the Identify trait lookup until invoke runs, holding only the TraitProvider passed in.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitFinder implements Function0<Identify> {
    private final TraitProvider traitProvider;

    public IdentifyTraitFinder(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Identify invoke() {
        Identify.Companion companion = Identify.Companion;
        // The lookup is repeated on every call with Identify.Companion as the key; a mismatched
        // result type fails the cast.
        return (Identify) this.traitProvider.trait(companion);
    }
}

/*
 * Defers the WindowCovering trait lookup until invoke runs, holding only the TraitProvider passed
 * in.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class WindowCoveringTraitGetter implements Function0<WindowCovering> {
    private final TraitProvider traitProvider;

    public WindowCoveringTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final WindowCovering invoke() {
        WindowCovering.Companion companion = WindowCovering.Companion;
        // Repeated on every call with WindowCovering.Companion as the key; a result of another
        // type throws ClassCastException.
        return (WindowCovering) this.traitProvider.trait(companion);
    }
}

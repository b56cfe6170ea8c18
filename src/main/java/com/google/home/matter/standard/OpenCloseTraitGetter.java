/*
 * Wraps a TraitProvider so the OpenClose trait, from a different package, is looked up only when
 * invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.OpenClose;

import kotlin.jvm.functions.Function0;

final class OpenCloseTraitGetter implements Function0<OpenClose> {
    private final TraitProvider traitProvider;

    public OpenCloseTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final OpenClose invoke() {
        OpenClose.Companion companion = OpenClose.Companion;
        // Each call asks the provider again, with nothing cached; a wrong result type fails the
        // cast with ClassCastException.
        return (OpenClose) this.traitProvider.trait(companion);
    }
}

/*
 * Defers fetching the Actions trait until invoke runs. The held TraitProvider is asked for the
 * trait keyed by Actions.Companion on every call, with nothing cached between calls.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ActionsTraitGetter implements Function0<Actions> {
    private final TraitProvider traitProvider;

    public ActionsTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Actions invoke() {
        Actions.Companion companion = Actions.Companion;
        // A provider result of another type fails this cast with ClassCastException; a null result
        // passes through as null.
        return (Actions) this.traitProvider.trait(companion);
    }
}

/*
 * Fetches the BooleanState trait from the captured TraitProvider on every invoke, keyed by
 * BooleanState.Companion; the result is cast unchecked, so a mismatched type throws
 * ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class BooleanStateTraitGetter implements Function0<BooleanState> {
    private final TraitProvider traitProvider;

    public BooleanStateTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final BooleanState invoke() {
        return (BooleanState) this.traitProvider.trait(BooleanState.Companion);
    }
}

/*
 * Defers the CommissionerControl trait lookup until invoke runs, holding only the TraitProvider
 * given at construction.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class CommissionerControlTraitGetter implements Function0<CommissionerControl> {
    private final TraitProvider traitProvider;

    public CommissionerControlTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CommissionerControl invoke() {
        CommissionerControl.Companion companion = CommissionerControl.Companion;
        // The companion object serves as the lookup key. The cast throws ClassCastException if the
        // provider returns another type, and lets null through.
        return (CommissionerControl) this.traitProvider.trait(companion);
    }
}

/*
 * Deferred PowerTopology lookup. invoke passes PowerTopology.Companion to the TraitProvider
 * captured at construction and casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class PowerTopologyTraitGetter implements Function0 {
    private final TraitProvider traitProvider;

    public PowerTopologyTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        PowerTopology.Companion companion = PowerTopology.Companion;
        return (PowerTopology) traitProvider.trait(companion);
    }
}

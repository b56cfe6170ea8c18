/*
 * Deferred lookup of the HepaFilterMonitoring trait. invoke passes the companion to the
 * TraitProvider captured at construction and casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class HepaFilterMonitoringTraitGetter2 implements Function0 {
    private final TraitProvider traitProvider;

    public HepaFilterMonitoringTraitGetter2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        HepaFilterMonitoring.Companion companion = HepaFilterMonitoring.Companion;
        return (HepaFilterMonitoring) traitProvider.trait(companion);
    }
}

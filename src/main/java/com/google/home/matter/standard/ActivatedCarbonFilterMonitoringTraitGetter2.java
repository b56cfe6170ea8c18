/*
 * Lazily fetches the ActivatedCarbonFilterMonitoring trait: invoke passes the companion to the
 * TraitProvider captured at construction and casts the result. Nothing is looked up until invoke
 * runs, and each call repeats the lookup.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ActivatedCarbonFilterMonitoringTraitGetter2 implements Function0 {
    private final TraitProvider traitProvider;

    public ActivatedCarbonFilterMonitoringTraitGetter2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ActivatedCarbonFilterMonitoring.Companion companion = ActivatedCarbonFilterMonitoring.Companion;
        return (ActivatedCarbonFilterMonitoring) traitProvider.trait(companion);
    }
}

/*
 * Wraps a TraitProvider so the ActivatedCarbonFilterMonitoring trait is looked up only when invoke
 * runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ActivatedCarbonFilterMonitoringTraitGetter implements Function0<ActivatedCarbonFilterMonitoring> {
    private final TraitProvider traitProvider;

    public ActivatedCarbonFilterMonitoringTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ActivatedCarbonFilterMonitoring invoke() {
        ActivatedCarbonFilterMonitoring.Companion companion = ActivatedCarbonFilterMonitoring.Companion;
        // Each call repeats the lookup by companion key, so a caller sees whatever the provider
        // holds at that moment; a mismatched result type throws ClassCastException.
        return (ActivatedCarbonFilterMonitoring) this.traitProvider.trait(companion);
    }
}

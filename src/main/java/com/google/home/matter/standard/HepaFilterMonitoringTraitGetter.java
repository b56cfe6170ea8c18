/*
 * Wraps a TraitProvider so the HepaFilterMonitoring trait is fetched lazily, freshly on each
 * invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class HepaFilterMonitoringTraitGetter implements Function0<HepaFilterMonitoring> {
    private final TraitProvider traitProvider;

    public HepaFilterMonitoringTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final HepaFilterMonitoring invoke() {
        HepaFilterMonitoring.Companion companion = HepaFilterMonitoring.Companion;
        // The cast throws ClassCastException if the provider returns another trait type, and a
        // null result comes back as null.
        return (HepaFilterMonitoring) this.traitProvider.trait(companion);
    }
}

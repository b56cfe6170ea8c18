/*
 * Defers fetching the FilterMonitoring trait, imported from another package, until invoke runs on
 * the held TraitProvider.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.FilterMonitoring;

import kotlin.jvm.functions.Function0;

final class FilterMonitoringTraitGetter implements Function0<FilterMonitoring> {
    private final TraitProvider traitProvider;

    public FilterMonitoringTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FilterMonitoring invoke() {
        FilterMonitoring.Companion companion = FilterMonitoring.Companion;
        // Every call repeats the companion-keyed lookup and casts the result; a different runtime
        // type throws ClassCastException.
        return (FilterMonitoring) this.traitProvider.trait(companion);
    }
}

/*
 * Defers fetching the TotalVolatileOrganicCompoundsConcentrationMeasurement trait until invoke
 * runs on the held TraitProvider.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TotalVolatileOrganicCompoundsTraitGetter implements Function0<TotalVolatileOrganicCompoundsConcentrationMeasurement> {
    private final TraitProvider traitProvider;

    public TotalVolatileOrganicCompoundsTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final TotalVolatileOrganicCompoundsConcentrationMeasurement invoke() {
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Companion companion = TotalVolatileOrganicCompoundsConcentrationMeasurement.Companion;
        // Every call repeats the companion-keyed lookup without caching. A result of another
        // runtime type fails the cast with ClassCastException, and a null result comes back as
        // null.
        return (TotalVolatileOrganicCompoundsConcentrationMeasurement) this.traitProvider.trait(companion);
    }
}

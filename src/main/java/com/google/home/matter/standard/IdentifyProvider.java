/*
 * Defers obtaining the Identify trait until invoke, then asks the stored TraitProvider using the
 * trait's companion.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyProvider implements Function0<Identify> {
    /**
     * Held as given for every later lookup.
     */
    private final TraitProvider provider;

    public IdentifyProvider(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Identify invoke() {
        Identify.Companion companion = Identify.Companion;
        TraitProvider traitProvider = this.provider;
        // A null answer passes the cast; any other type throws ClassCastException.
        return (Identify) traitProvider.trait(companion);
    }
}

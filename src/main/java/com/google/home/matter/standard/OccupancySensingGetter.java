/*
 * Returns the OccupancySensing trait obtained from the stored provider, querying it afresh every
 * time invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OccupancySensingGetter implements Function0<OccupancySensing> {
    private final TraitProvider traitProvider;

    public OccupancySensingGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final OccupancySensing invoke() {
        // A null result passes the cast; any other type throws.
        return (OccupancySensing) traitProvider.trait(OccupancySensing.Companion);
    }
}

/*
 * Builds an all-defaults TwoDCartesianZoneStruct anew on each invoke; the one shared INSTANCE
 * keeps no state between calls.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TwoDCartesianZoneStructSupplier implements Function0<ZoneManagementTrait.TwoDCartesianZoneStruct> {
    static final TwoDCartesianZoneStructSupplier INSTANCE = new TwoDCartesianZoneStructSupplier();

    private TwoDCartesianZoneStructSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ZoneManagementTrait.TwoDCartesianZoneStruct invoke() {
        // Mask 15 sets a bit for each of the four leading arguments, so the nulls passed give way
        // to the declared defaults.
        return new ZoneManagementTrait.TwoDCartesianZoneStruct(null, null, null, null, 15, null);
    }
}

/*
 * Supplies a new TwoDCartesianZoneStruct from its no-argument constructor each time invoke runs.
 * The shared INSTANCE holds no state, so no two callers receive the same struct.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TwoDCartesianZoneStructFactory implements Function0<ZoneManagementTrait.TwoDCartesianZoneStruct> {
    static final TwoDCartesianZoneStructFactory INSTANCE = new TwoDCartesianZoneStructFactory();

    private TwoDCartesianZoneStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ZoneManagementTrait.TwoDCartesianZoneStruct invoke() {
        // Every field takes its declared default.
        return new ZoneManagementTrait.TwoDCartesianZoneStruct();
    }
}

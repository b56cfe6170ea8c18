/*
 * Supplies a new TwoDCartesianZoneStruct with all four fields at their declared defaults on each
 * invoke, through one stateless INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TwoDCartesianZoneStructFactory2 implements Function0<ZoneManagementTrait.TwoDCartesianZoneStruct> {
    static final TwoDCartesianZoneStructFactory2 INSTANCE = new TwoDCartesianZoneStructFactory2();

    private TwoDCartesianZoneStructFactory2() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ZoneManagementTrait.TwoDCartesianZoneStruct invoke() {
        // Mask 15 (binary 1111) marks the four leading arguments, so each takes its declared
        // default instead of the null passed.
        return new ZoneManagementTrait.TwoDCartesianZoneStruct(null, null, null, null, 15, null);
    }
}

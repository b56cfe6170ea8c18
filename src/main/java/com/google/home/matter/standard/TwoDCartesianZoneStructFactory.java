package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TwoDCartesianZoneStructFactory implements Function0<ZoneManagementTrait.TwoDCartesianZoneStruct> {
    static final TwoDCartesianZoneStructFactory INSTANCE = new TwoDCartesianZoneStructFactory();

    private TwoDCartesianZoneStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ZoneManagementTrait.TwoDCartesianZoneStruct invoke() {
        // Mask 15 sets bits 0–3, so all four leading arguments take their declared defaults, not
        // these nulls.
        return new ZoneManagementTrait.TwoDCartesianZoneStruct();
    }
}
